package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

//*******************************************************************************
//
// The DRSCRemoteFeatures is a plugin class for displaying remote access
// options.
//
//*******************************************************************************

public class DRSCRemoteFeatures extends OMADataAreaWebPlugin
{
  /**
   * Level 1, the same rights level as the other read-only pages.
   */
  public int getRequiredUserRights() { return(1); }
  public String getXSLPath()         { return(getXSLDocPath("drsc","common", "d3remote.xsl")); }

  //*******************************************************************************
  //
  // The getXMLString method builds the XML document that is necessary to 
  // generate the HTML.
  //
  //*******************************************************************************
  public String   getXMLStringFromWebPlugin(HttpServletRequest req)
  {
    final String[] argv = new String[1];
    // The view and user-entry pages also append this same command's reply.
    argv[0] = "omacmd=" + "getrscremotehostobj";
    return(sendCmdToDA("drsda",argv));
  }
}
