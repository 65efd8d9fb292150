package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

//*******************************************************************************
//
// The DRSCDialInUsers is a plugin class for displaying the Dial in user list
// together with the dial-up networking settings.
//
//*******************************************************************************

public class DRSCDialInUsers extends OMADataAreaWebPlugin
{
  public int getRequiredUserRights() { return(1); }
  public String getXSLPath()         { return(getXSLDocPath("drsc","common", "d3dialin.xsl")); }

  //*******************************************************************************
  //
  // The getXMLString method builds the XML document that is necessary to 
  // generate the HTML.
  //
  //*******************************************************************************
  public String   getXMLStringFromWebPlugin(HttpServletRequest req)
  {
    final String[] argv = new String[2];
    final String[] argv2 = new String[1];

    argv[0] = "omacmd=" + "getrscdialinuserlist";
    argv[1] = "poid=2";

	  String sXML = sendCmdToDA("drsda",argv);
    // The second command goes to the same data area with only the command and no poid argument.
    argv2[0] = "omacmd=" + "getrscdialupnetworkingobj";
	  String sXML2 = sendCmdToDA("drsda",argv2);
	  // The two replies are concatenated as-is, user list first and networking settings second,
	  // with nothing added between or around them.
	  return(sXML+sXML2);
  }
}
