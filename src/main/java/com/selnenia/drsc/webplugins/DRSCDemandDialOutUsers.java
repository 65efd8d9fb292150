package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

//*******************************************************************************
//
// The DRSCDemandDialOutUsers is a plugin class for displaying Demand dial out user
// information.
//
//*******************************************************************************

public class DRSCDemandDialOutUsers extends OMADataAreaWebPlugin
{
  /**
   * Level 1, the rights level shared by the read-only pages here.
   */
  public int getRequiredUserRights() { return(1); }
  public String getXSLPath()         { return(getXSLDocPath("drsc","common", "d3dialou.xsl")); }

  //*******************************************************************************
  //
  // The getXMLString method builds the XML document that is necessary to 
  // generate the HTML.
  //
  //*******************************************************************************
  public String   getXMLStringFromWebPlugin(HttpServletRequest req)
  {
    // The request is not read. The fixed poid=2 matches the user list and SNMP trap list commands.
    final String[] argv = new String[2];

    argv[0] = "omacmd="     + "getrscdemanddialoutlist";
    argv[1] = "poid=2";
    return(sendCmdToDA("drsda",argv));
  }
}
