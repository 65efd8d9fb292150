package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

//*******************************************************************************
//
// The DRSCGetDialOutEntry class is a web plugin class for getting an entry
// from the current list of demand dial out users .
//
//*******************************************************************************

public class DRSCGetDialOutEntry  extends OMADataAreaWebPlugin
{
  /**
   * This is the same value as the dial-in list page, not the 7 used for dial-in entries.
   */
  public int getRequiredUserRights() { return(1); }
  public String getXSLPath()         { return(getXSLDocPath("drsc","common", "d3dmEntr.xsl")); }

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
    // IP address element, so the page is rendered as a blank entry.
    if (oid == null || oid.equals("")){
		  return("<DemandDialObj><DemandDialIpAddr/></DemandDialObj>");
	  } else {
      final String[] argv = new String[2];

      argv[0] = "omacmd=" + "getrscdemanddialoutentry";
      // The oid is passed through exactly as received from the request.
      argv[1] = "oid=" + oid;
  	
	    return(sendCmdToDA("drsda",argv));
	  }
  }
}
