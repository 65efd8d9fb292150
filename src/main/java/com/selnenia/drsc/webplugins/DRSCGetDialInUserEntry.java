package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

//*******************************************************************************
//
// The DRSCGetDialInUserEntry class is a web plugin class for getting user
// information for an entry in the Dial in users screen.
//
//*******************************************************************************

public class DRSCGetDialInUserEntry  extends OMADataAreaWebPlugin
{
  /**
   * This is higher than the 1 required by the dial-in list page.
   */
  public int getRequiredUserRights() { return(7); }
  public String getXSLPath()         { return(getXSLDocPath("drsc","common", "d3diEntr.xsl")); }

  //*******************************************************************************
  //
  // The getXMLString method builds the XML document that is necessary to 
  // generate the HTML.
  //
  //*******************************************************************************
  public String   getXMLStringFromWebPlugin(HttpServletRequest req)
  {
	  final String oid = req.getParameter("oid");

    // A missing or empty oid skips the data area call and returns a skeleton object with an empty
    // user name element, so the page is rendered as a blank entry.
    if (oid == null || oid.equals("")){
		  return("<DialInUsersObj><DialinUsrPppUserName/></DialInUsersObj>");
	  } else {
      final String[] argv = new String[2];

      argv[0] = "omacmd=" + "getrscdialinuserentry";
      // The oid is passed through exactly as received from the request.
      argv[1] = "oid=" + oid;
  	
	    return(sendCmdToDA("drsda",argv));
	  }
  }
}
