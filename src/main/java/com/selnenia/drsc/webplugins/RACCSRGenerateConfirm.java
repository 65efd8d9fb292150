/*
 * Echoes the SMStatus request parameter back as a single SMStatus element for
 * d3CSRGenerateConfirm.xsl, without contacting the bridge.
 */
package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

public class RACCSRGenerateConfirm extends OMADataAreaWebPlugin
{
  public int getRequiredUserRights()
  {
    return(1);
  }

  public String getXSLPath()
  {
    return(getXSLDocPath("drsc", "common", "d3CSRGenerateConfirm.xsl"));
  }

  public String getXMLStringFromWebPlugin(HttpServletRequest req)
  {
    final String sSMStatus = req.getParameter("SMStatus");
    // The value is escaped so any markup in it stays text; for example, a<b becomes a&lt;b.
    return("<SMStatus>"+ escapeXml(sSMStatus) + "</SMStatus>");
  }

  // Escapes request text before it is embedded in the XML document.
  private static String escapeXml(String s)
  {
    // A missing parameter returns null here, and the string concatenation turns that into the text
    // null inside the element.
    if (s == null) return(null);
    // The & is replaced first so that the &lt; and &gt; added afterwards are not escaped a second
    // time.
    return(s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
  }
}
