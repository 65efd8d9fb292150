/*
 * Applies a demand dial-out entry form by sending commands to the drsda agent, then soft-resets
 * the card and returns the path of the dial-out user list. Remove mode sets the entry's IP address
 * to 0.0.0.0. Update mode sends IP, phone number, PPP user name, PPP password and authentication
 * type as one command each for the given oid. Any other mode sends all five values in a single
 * command that carries no oid.
 */
package com.selnenia.drsc.webplugins;

import com.selnenia.oma.common.OMALogging;
import com.selnenia.oma.webplugins.OMASubmitWebPlugin;

import javax.servlet.http.HttpServletRequest;

public class SetDemandDialOutEntry extends OMASubmitWebPlugin
{
	/* #######################################################
	 * ############# Check the required user level ###########
	 * #######################################################
	 */
	public int getRequiredUserRights()
	{
		return 3;
	}

	public String setDataFromForm(HttpServletRequest req)
	{
		String   sIP = "";
		String sOID = req.getParameter("oid");
		String commandMode = req.getParameter("ModeUpdDialOutUsr");
		String sUserName = req.getParameter("UserName");
		String sPassword = req.getParameter("Password");
		String sPhoneNum = req.getParameter("PhoneNumber");
		String sAuthentication = req.getParameter("DemandAuthentication");
		// The address is joined from four form boxes, so 10, 0, 0 and 5 give 10.0.0.5. It is built
		// for every mode.
		sIP = req.getParameter("IPAddressBox1") + "."
			  + req.getParameter("IPAddressBox2") + "."
			  + req.getParameter("IPAddressBox3") + "."
			  + req.getParameter("IPAddressBox4");

		if (commandMode.equals("ModeRemove")) {
			String argv[];
			argv = new String[3];
			argv[0] = "omacmd=setrscdemanddialipaddress";
			
			argv[1] = "oid=" + sOID;
			argv[2] = "RSCDemandDialIpAddr=" + "0.0.0.0";
			
			sendCmdToDA("drsda",argv);
		} else if (commandMode.equals("ModeUpdate")) {

			OMALogging.getInstance().write(9,"+++ Enter Mode Update");

			String argv[];
			argv = new String[3];
			argv[0] = "omacmd=setrscdemanddialipaddress";
			
			argv[1] = "oid=" + sOID;
			argv[2] = "RSCDemandDialIpAddr=" + sIP;
			
			sendCmdToDA("drsda",argv);
			
			
			argv = new String[3];
			argv[0] = "omacmd=setrscdemanddialphonenumber";
			
			argv[1] = "oid=" + sOID;
			argv[2] = "RSCDemandDialPhoneNumber=" + sPhoneNum;
			
			sendCmdToDA("drsda",argv);
			
			
			argv = new String[3];
			argv[0] = "omacmd=setrscdemanddialpppusername";
			
			argv[1] = "oid=" + sOID;
			argv[2] = "RSCDemandDialPppUserName=" + sUserName;
			
			sendCmdToDA("drsda",argv);
			
			
			argv = new String[3];
			argv[0] = "omacmd=setrscdemanddialppppassword";
			
			argv[1] = "oid=" + sOID;
			argv[2] = "RSCDemandDialPppPassword=" + sPassword;
			
			sendCmdToDA("drsda",argv);

			
			argv = new String[3];
			argv[0] = "omacmd=setrscdemanddialoutauthtype";
			
			argv[1] = "oid=" + sOID;
			argv[2] = "RSCDemandDialAuthType=" + sAuthentication;
			
			sendCmdToDA("drsda",argv);
		} 
		else 
		{
			// In this branch the reply is only written to the log at level 9 and does not change
			// the returned path.
			String argv[];
			argv = new String[6];
			
			argv[0] = "omacmd=setrscdemanddialoutentry";
						
			argv[1] = "RSCDemandDialIpAddr=" + sIP;

			argv[2] = "RSCDemandDialPppUserName=" + sUserName;
		
			argv[3] = "RSCDemandDialPppPassword=" + sPassword;
			
			argv[4] = "RSCDemandDialPhoneNumber=" + sPhoneNum;

			argv[5] = "RSCDemandDialAuthType=" + sAuthentication;

			String sXML = sendCmdToDA("drsda",argv);
			
			OMALogging.getInstance().write(9,"+++ XML Response B: " + sXML);
		}

		// Now reset the card
		String argvReset[] = {
				"omacmd=setresetsoft", 
				"RSCResetSoft=" + "1"
		};
		
		// The reset follows every branch, including removal.
		sendCmdToDA("drsda",argvReset);
	
			
		return "/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCDemandDialOutUsers";
	}


	public String getXMLStringFromWebPlugin(HttpServletRequest req)
	{
		return "";
	}
	public static void main(String[] args)
	{
		SetDemandDialOutEntry l = new SetDemandDialOutEntry();
		l.setWebPlugin();
	}
}
