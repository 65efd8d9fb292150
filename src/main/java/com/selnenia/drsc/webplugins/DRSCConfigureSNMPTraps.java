/*
 * Supplies the SNMP trap list page: one getrscsnmptraplist command goes to the drsda bridge, and
 * the reply is rendered with d3traps.xsl.
 */
package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMADataAreaWebPlugin;

import javax.servlet.http.HttpServletRequest;

public class DRSCConfigureSNMPTraps extends OMADataAreaWebPlugin
{

  public int getRequiredUserRights()
  {
    return(1);
  }

  public String getXSLPath()
  {
    return(getXSLDocPath("drsc", "common", "d3traps.xsl"));
  }

  public String getXMLStringFromWebPlugin(HttpServletRequest req)
  {
    final String[] argv = new String[2];
    argv[0] = "omacmd=" + "getrscsnmptraplist";
    // This is the same poid value that the user and dial list plugins send.
    argv[1] = "poid=2";
    return(sendCmdToDA("drsda", argv));
  }
}
