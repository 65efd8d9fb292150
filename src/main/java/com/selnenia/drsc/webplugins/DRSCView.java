package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

//*******************************************************************************
//
// The DRSCView is a plugin class for displaying the summary and remote host
// information.
//
//*******************************************************************************
public class DRSCView extends OMADataAreaWebPlugin
{
  public int getRequiredUserRights() { return(1); }
  public String getXSLPath()         { return(getXSLDocPath("drsc","common", "d3view.xsl")); }

  //*******************************************************************************
  //
  // The getXMLString method builds the XML document that is necessary to 
  // generate the HTML.
  //
  //*******************************************************************************
  public String   getXMLStringFromWebPlugin(HttpServletRequest req)
  {

    // One array is reused for both commands. The replies are joined summary first, then remote
    // host, with no enclosing root added here.
    final String[] argv = new String[1];

    argv[0] = "omacmd=" + "getsummary";
	  String sXML = sendCmdToDA("drsda",argv);
	
    argv[0] = "omacmd=" + "getrscremotehostobj";
	  sXML += sendCmdToDA("drsda",argv);
	
    return(sXML);
  }
}
