package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

//*******************************************************************************
//
// The DRSCUsers is a plugin class for displaying user
// information.
//
//*******************************************************************************

public class DRSCUsers extends OMADataAreaWebPlugin
{
  /**
   * Level 1, the same rights level as the other read-only pages.
   */
  public int getRequiredUserRights() { return(1); }
  public String getXSLPath()         { return(getXSLDocPath("drsc","common", "d3users.xsl")); }

  //*******************************************************************************
  //
  // The getXMLString method builds the XML document that is necessary to 
  // generate the HTML.
  //
  //*******************************************************************************
  public String   getXMLStringFromWebPlugin(HttpServletRequest req)
  {
    // The request is not read. poid=2 matches the trap and dial-out list commands.
    final String[] argv = new String[2];

    argv[0] = "omacmd=" + "getrscuserlist";
    argv[1] = "poid=2";

    return(sendCmdToDA("drsda",argv));
  }
}
