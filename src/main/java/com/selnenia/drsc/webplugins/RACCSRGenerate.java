/*
 * Serves the CSR generate page from d3CSRGenerate.xsl alone. Like the index page, it sends nothing
 * to the drsda bridge.
 */
package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

public class RACCSRGenerate extends OMADataAreaWebPlugin
{
  public int getRequiredUserRights()
  {
    return(1);
  }

  public String getXSLPath()
  {
    return(getXSLDocPath("drsc", "common", "d3CSRGenerate.xsl"));
  }

  public String getXMLStringFromWebPlugin(HttpServletRequest req)
  {
    // Returning an empty string means the stylesheet renders with no data.
    return("");
  }
}
