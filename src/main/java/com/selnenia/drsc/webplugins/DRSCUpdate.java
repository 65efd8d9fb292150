package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

//*******************************************************************************
//
// The DRSCUpdate is a plugin class for the update page, built from the
// summary information.
//
//*******************************************************************************
public class DRSCUpdate extends OMADataAreaWebPlugin
{
  /**
   * Level 1, the same rights level as the other read-only pages.
   */
  public int getRequiredUserRights() { return(1); }
  public String getXSLPath()         { return(getXSLDocPath("drsc","common", "d3update.xsl")); }

  //*******************************************************************************
  //
  // The getXMLString method builds the XML document that is necessary to 
  // generate the HTML.
  //
  //*******************************************************************************
  public String   getXMLStringFromWebPlugin(HttpServletRequest req)
  {

    // The summary reply here is the same one used for the out-of-band page; only d3update.xsl
    // differs.
    final String[] argv = new String[1];
    argv[0] = "omacmd=" + "getsummary";
    return(sendCmdToDA("drsda",argv));
  }
}
