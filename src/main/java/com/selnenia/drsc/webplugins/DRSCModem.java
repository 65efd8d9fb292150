package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

//*******************************************************************************
//
// The DRSCModem is a plugin class for displaying the dial-up networking
// information.
//
//*******************************************************************************

public class DRSCModem extends OMADataAreaWebPlugin
{
  /**
   * Level 1, the same rights level as the other read-only pages.
   */
  public int getRequiredUserRights() { return(1); }
  public String getXSLPath()         { return(getXSLDocPath("drsc","common", "d3modem.xsl")); }

  //*******************************************************************************
  //
  // The getXMLString method builds the XML document that is necessary to 
  // generate the HTML.
  //
  //*******************************************************************************
  public String   getXMLStringFromWebPlugin(HttpServletRequest req)
  {
    // A single command with no parameters; the request is not read.
    final String[] argv = new String[1];
    argv[0] = "omacmd=" + "getrscdialupnetworkingobj";
    return(sendCmdToDA("drsda",argv));
  }
}
