package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMASubmitWebPlugin;

import javax.servlet.http.HttpServletRequest;

/**
 * This Class implements a method for enable/Disable SNMP Traps, using the
 * setrscenabletraps command
 */

public class SetDRSCSNMPTrapEnable extends OMASubmitWebPlugin{

	public int	getRequiredUserRights( ) {return 3;}

	// Enables or disables the trap given by the oid parameter and returns the page to show next.
	public String	setDataFromForm( HttpServletRequest req )
	{

		String[] command = new String[3];
		command[0] = "omacmd=setrscenabletraps";
		// Both values go to the command as received, so a missing parameter is sent as the text
		// "null".
		command[1] = "oid=" + req.getParameter("oid");
		command[2] = "RSCTrapsEnable=" + req.getParameter("EnableTrap");
		sendCmdToDA("drsda",command);
		// Always returns to the trap list, whatever the command returned.
		return("/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCConfigureSNMPTraps");

	}


	public String	getXMLStringFromWebPlugin( HttpServletRequest req )  {return  "";}
	/* Registers the web plugin. */
	public static void main( String args[] )
	{
		SetDRSCSNMPTrapEnable l = new SetDRSCSNMPTrapEnable();
		l.setWebPlugin();
	}

}
