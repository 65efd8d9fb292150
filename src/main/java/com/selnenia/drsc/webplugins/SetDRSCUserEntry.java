/*
 * Turns a submitted user-settings form into a series of commands for the drsda agent, then returns
 * the path of the page to show next. In remove mode it clears the user name for the given oid,
 * soft-resets the card and returns to the user list. In every other mode it either uses the oid
 * from the form or first asks the agent for a free one. It then sends name, password, numeric,
 * email and alpha paging settings and two trap-filter masks, and finally soft-resets the card. The
 * masks come from getDrsFilter and getSystemFilter, which both rebuild four-bit groups through
 * getChecked.
 */
package com.selnenia.drsc.webplugins;

import com.selnenia.oma.common.OMACSUtil;
import com.selnenia.oma.webplugins.OMASubmitWebPlugin;

import javax.servlet.http.HttpServletRequest;

public class SetDRSCUserEntry extends OMASubmitWebPlugin {
	/* #######################################################
	 * ############# Check the required user level ###########
	 * #######################################################
	 */
	public int getRequiredUserRights() {
		return 3;
	}

	/**
	 * Returns a servlet path, not XML. UpdUserMode is compared with equals, so the parameter must
	 * be present.
	 */
	public String setDataFromForm(HttpServletRequest req) {
		String   retXML   = "";
    	int      smstatus = 0;
		OMACSUtil oma     = new OMACSUtil();

		String commandMode = req.getParameter("UpdUserMode");

		if (commandMode.equals("ModeRemove")) {
			// Removal sends an empty RSCUserName and no command mode, then only the reset; no
			// other settings are touched.
			String argvRemove[] = {
				"omacmd=setrscusername", 
				"oid=" + req.getParameter("oid"),
                "RSCUserName="    	
			};
			
			sendCmdToDA("drsda",argvRemove);
			
			// Now reset the card
			String resetCard[] = {
					"omacmd=setresetsoft", 
					"RSCResetSoft=" + "1"
			};				
				
			sendCmdToDA("drsda",resetCard);
			
			return "/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCUsers";
		} 

		String OIDString = "";
		// The counter c is passed back in the result path. A missing or non-numeric value falls
		// back to 1, and an add raises it by one, so c=4 on an add returns c=5.
		int nCount = 1;
		try
		{
			nCount = Integer.valueOf(req.getParameter("c")).intValue();			
		}catch(Exception e)	{
			nCount = 1;
		}
		// Later steps fill only slots 0 to 2, so slot 3 keeps the RSCCommandMode entry from the
		// user-name step, or stays null when no user name was sent.
		String argv[] = new String[4];		
		
		// Only ModeUpdate takes the oid from the form. Any other value, not just ModeAdd, is
		// treated as an add and rewritten to ModeAdd, so the agent sees ModeAdd.
		if (commandMode.equals("ModeUpdate")) {			
			OIDString = req.getParameter("oid");
		}
		else {
			// if not ModeUpdate, then adding a new user, 
			// which mean, we need to ask for a new OID first
			commandMode = "ModeAdd";
			String argvGetOID[] = {
					"omacmd=getrscnextavailableuser"   
			};			
			
			// The reply is XML text, and the new oid is cut out of it below.
			String sXML = sendCmdToDA("drsda",argvGetOID);
			
			
			boolean OIDFound = false;
	    	int indexOID = 0;
	    	int indexEndOID = 0;
	    	if (sXML.length() > 0)
	    	{
		    	// The reply is scanned as text. The oid value starts five characters after the start
		    	// of "oid", skipping the = and opening quote, and ends at the closing quote. For
		    	// example, in oid="3" the result is 3.
		    	indexOID = sXML.indexOf("oid");
		    	if (indexOID > 0)
		    	{
		    		indexEndOID = sXML.indexOf("\"", indexOID+5);
		    		if (indexEndOID > 0)
		    		{
		    			OIDString = sXML.substring(indexOID+5, indexEndOID);
		    			OIDFound = true;
		    			
		    		}
		    		
		    	}
	    	}
			// check if anything wrong.
			if (OIDFound == false) {
				// if there is a problem, we just return back to the main page.
				return "/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCUsers";
			}
			// Only a successful add raises the counter; an update keeps the value sent in the
			// form.
			nCount = nCount + 1;
		}
		
		String strUserName = req.getParameter("usrName");
		String strPassword = req.getParameter("Password");
    	String strChangePassword = req.getParameter("passwordChange");
    	
    	// A missing passwordChange parameter counts as true, so forms without that field send the
    	// password whenever a user name is sent.
    	if (strChangePassword == null) {
    		strChangePassword = "true";
    	}
    		
		
		// Name and password are sent only when usrName is present; the paging and filter steps
		// below run either way for OIDString.
		if (strUserName != null) {
			// Set User Name
			argv[0] = "omacmd=setrscusername";
			argv[1] = "oid=" + OIDString;
			argv[2] = "RSCUserName=" + strUserName;
			argv[3] = "RSCCommandMode=" + commandMode;
			
			retXML = sendCmdToDA("drsda",argv);
			
	        // Only an add checks SMStatus in the name reply. A non-zero status stops before any
	        // other setting or the reset and reopens the entry page with that status, e.g.
	        // SMStatus 5 adds &smstatus=5.
	        if (commandMode.equalsIgnoreCase("ModeAdd")) {
	        	smstatus = oma.getIntFromXML(retXML,"SMStatus");
	        	if (smstatus != 0) {
	        		return "/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCGetUserEntry" + 
	        				"&smstatus=" +smstatus;
	        	}
	        }			
			
			// Set the password.
			if (strChangePassword.equals("true")) {
				argv[0] = "omacmd=setrscuserpassword";
				argv[1] = "oid=" + OIDString;
				argv[2] = "RSCUserPassword=" + strPassword;
				
				sendCmdToDA("drsda",argv);
			}
			
		}
	
		// check if the user wants to enable numeric paging
		String strEnableNumericPaging = req.getParameter("enableNumPage");
		// A ticked checkbox is submitted and an unticked one is not, so only the parameter's
		// presence counts and its value is ignored.
		if (strEnableNumericPaging == null) {
			strEnableNumericPaging = "false";
		}
		else {
			strEnableNumericPaging = "true";
		}
		
		// The enable flag is sent every time, so unticking turns numeric paging off. The pager
		// number and message are sent only while it is enabled.
		argv[0] = "omacmd=setrscuserpagenumericenable";
		argv[1] = "oid=" + OIDString;
		argv[2] = "RSCUserEnableNumericPaging=" + strEnableNumericPaging;
		
		sendCmdToDA("drsda",argv);		
		
		if (strEnableNumericPaging.equals("true")) {
			// Set numeric pager number
			argv[0] = "omacmd=setrscuserpagenumericnumber";
			argv[1] = "oid=" + OIDString;
			argv[2] = "RSCUserNumericPagerNumber=" + req.getParameter("PagerNumber");

			sendCmdToDA("drsda",argv);
			
			// Numeric Messeage
			argv[0] = "omacmd=setrscuserpagenumericmsg";
			argv[1] = "oid=" + OIDString;
			argv[2] = "RSCUserNumericPagerMsg=" + req.getParameter("NumericMessage");

			sendCmdToDA("drsda",argv);
			
		}

		// Check Email Paging enable?
		String strEnableEmailPaging = req.getParameter("enableEmailPage");
		if (strEnableEmailPaging == null) {
			strEnableEmailPaging = "false";
		}
		else {
			strEnableEmailPaging = "true";
		}
		
		// Same pattern as numeric paging: the flag is always written, and the address and message
		// only when enabled.
		argv[0] = "omacmd=setrscuseremailenable";
		argv[1] = "oid=" + OIDString;
		argv[2] = "RSCUserEnableEmailPaging=" + strEnableEmailPaging;
		
		sendCmdToDA("drsda",argv);
		
		if (strEnableEmailPaging.equals("true")) {
			// Set Email Address
			argv[0] = "omacmd=setrscuseremailaddress";
			argv[1] = "oid=" + OIDString;
			argv[2] = "RSCUserEmailAddress=" + req.getParameter("EmailAddr");
			
			sendCmdToDA("drsda",argv);
			
			// Set Email Message
			argv[0] = "omacmd=setrscuseremailcustommesg";
			argv[1] = "oid=" + OIDString;
			argv[2] = "RSCUserEmailMsg=" + req.getParameter("emailMsg");
						
			sendCmdToDA("drsda",argv);
			
		}
	
		// check if the user wants to enable Alpha numeric paging
		String strEnableAlphaPaging = req.getParameter("enableAlphaPage");
		if (strEnableAlphaPaging == null) {
			strEnableAlphaPaging = "false";
		}
		else {
			strEnableAlphaPaging = "true";
		}
		
		argv[0] = "omacmd=setrscuserpagealphaenable";
		argv[1] = "oid=" + OIDString;
		argv[2] = "RSCUserEnableAlphaPaging=" + strEnableAlphaPaging;
		
		sendCmdToDA("drsda",argv);		
		
		// When alpha paging is enabled, six further commands carry number, protocol, baud rate,
		// custom message, pager ID and pager password, each taken as is from the form.
		if (strEnableAlphaPaging.equals("true")) {
			// Set Alpha number
			argv[0] = "omacmd=setrscuserpagealphanumber";
			argv[1] = "oid=" + OIDString;
			argv[2] = "RSCUserAlphaNumber=" + req.getParameter("AlphaPagerNum");
			
			sendCmdToDA("drsda",argv);
			
			// Alpha protocol
			argv[0] = "omacmd=setrscuserpagealphaprotocol";
			argv[1] = "oid=" + OIDString;
			argv[2] = "RSCUserAlphaProtocol=" + req.getParameter("alphaPrtcl");
			
			sendCmdToDA("drsda",argv);
			
			
			// Alpha Baud Rate
			argv[0] = "omacmd=setrscuserpagealphabaudrate";
			argv[1] = "oid=" + OIDString;
			argv[2] = "RSCUserAlphaBaudRate=" + req.getParameter("AlphaBaudrate");

			sendCmdToDA("drsda",argv);
			
			// Alpha Custom Message
			argv[0] = "omacmd=setrscuserpagealphacustommsg";
			argv[1] = "oid=" + OIDString;
			argv[2] = "RSCUserAlphaCustomMsg=" + req.getParameter("CustomMsg");
			
			sendCmdToDA("drsda",argv);
			
			
			// Alpha Pager ID
			argv[0] = "omacmd=setrscuserpagealphapagerid";
			argv[1] = "oid=" + OIDString;
			argv[2] = "RSCUserAlphaPagerID=" + req.getParameter("PagerID");
			
			sendCmdToDA("drsda",argv);
			
		
			// Alpha Pager Password
			argv[0] = "omacmd=setrscuserpagealphapasswd";
			argv[1] = "oid=" + OIDString;
			argv[2] = "RSCUserAlphaPagerPassword=" + req.getParameter("PagerPassword");
			
			sendCmdToDA("drsda",argv);		
			
		}

		// get response box value
		argv[0] = "omacmd=setrscuserdrsctrapsfilters"; 
		argv[1] = "oid=" + OIDString;
		argv[2] = "RSCUserDRSCTrapsFilters="
				+ Integer.toString(getDrsFilter(req));

		sendCmdToDA("drsda",argv);

		argv[0] = "omacmd=setrscusersystemtrapsfilters"; 
		argv[1] = "oid=" + OIDString;
		argv[2] = "RSCUserSystemTrapsFilters="
				+ Integer.toString(getSystemFilter(req));

		sendCmdToDA("drsda",argv);
		
		
		// Now reset the card
		String resetCard[] = {
				"omacmd=setresetsoft", 
				"RSCResetSoft=" + "1"
		};
			
		
		// The soft reset is sent only after all settings commands, on this path as on the remove
		// path.
		sendCmdToDA("drsda",resetCard);

		   // Reopens the entry page for this oid. trim drops whitespace around the oid, e.g. oid 3
		   // on an add with c=2 gives &oid=3 and &c=3.
		   return "/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCGetUserEntry"
         + "&oid="
         + OIDString.trim()
         + "&help="
         + "adcfgru"
         + "&app="
         + "drsc"
         + "&c="
         + String.valueOf(nCount)
     		 +"&ct=RAC&snb=Users&lsnb=Users";
	}

	public String getXMLStringFromWebPlugin(HttpServletRequest req)
	{
		return "";
	}
	public static void main(String[] args)
	{
		SetDRSCUserEntry l = new SetDRSCUserEntry();
		l.setWebPlugin();
	}

	/**
	 * Five four-bit groups, from bit 0 upward (temperature, voltage, battery, PCI voltage, PCI aux
	 * voltage), each keep bit 3 of their old nibble from drsFilter and take bits 0 to 2 from three
	 * checkboxes. Bits 20, 21, 24 and 25 come from one checkbox each. No other bit of the old mask
	 * is carried over.
	 */
	public int getDrsFilter(HttpServletRequest req) {
		// first 4 bits for temperature
		byte originalChecked = 0;
		boolean enableCheck1 = false;
		boolean enableCheck2 = false;
		boolean enableCheck3 = false;
		// drsFilter must hold the old mask as a decimal integer, or parseInt throws
		// NumberFormatException.
		int tempFilter = Integer.parseInt(req
				.getParameter("drsFilter"));
		/*---bits 0- 3: Temperature Probe Status */
		originalChecked = (byte) (tempFilter & 0x000f);
		enableCheck1 = (null != req
				.getParameter("EnableDRSCTemp1"));
		enableCheck2 = (null != req
				.getParameter("EnableDRSCTemp2"));
		enableCheck3 = (null != req
				.getParameter("EnableDRSCTemp3"));

		int drsc = getChecked(originalChecked, enableCheck1, enableCheck2,
				enableCheck3);

		/* ---bits 4  -  7: Voltage Probe Status */
		originalChecked = (byte) ((tempFilter >> 4) & 0x000f);
		enableCheck1 = (null != req
				.getParameter("EnableDRSCVolt1"));
		enableCheck2 = (null != req
				.getParameter("EnableDRSCVolt2"));
		enableCheck3 = (null != req
				.getParameter("EnableDRSCVolt3"));
		// The group value is shifted into bits 4 to 7 and masked so it cannot spill into a
		// neighbouring group; the three later groups do the same at 8, 12 and 16.
		drsc = drsc
				| (getChecked(originalChecked, enableCheck1, enableCheck2,
						enableCheck3) << 4 & 0x00f0);

		/* ---bits 8  -  11: Battery Status */
		originalChecked = (byte) ((tempFilter >> 8) & 0x000f);
		enableCheck1 = (null != req
				.getParameter("EnableDRSCBattery1"));
		enableCheck2 = (null != req
				.getParameter("EnableDRSCBattery2"));
		enableCheck3 = (null != req
				.getParameter("EnableDRSCBattery3"));
		drsc = drsc
				| (getChecked(originalChecked, enableCheck1, enableCheck2,
						enableCheck3) << 8 & 0x0f00);

		/* ---bits 12 - 15: PCI Voltage Status */
		originalChecked = (byte) ((tempFilter >> 12) & 0x000f);
		enableCheck1 = (null != req
				.getParameter("EnableDRSCPCIVolt1"));
		enableCheck2 = (null != req
				.getParameter("EnableDRSCPCIVolt2"));
		enableCheck3 = (null != req
				.getParameter("EnableDRSCPCIVolt3"));
		drsc = drsc
				| (getChecked(originalChecked, enableCheck1, enableCheck2,
						enableCheck3) << 12 & 0xf000);

		/* bits 16-19: PCI Aux Voltage Status */
		originalChecked = (byte) ((tempFilter >> 16) & 0x000f);
		enableCheck1 = (null != req
				.getParameter("EnableDRSCPCIAUXVolt1"));
		enableCheck2 = (null != req
				.getParameter("EnableDRSCPCIAUXVolt2"));
		enableCheck3 = (null != req
				.getParameter("EnableDRSCPCIAUXVolt3"));
		drsc = drsc
				| (getChecked(originalChecked, enableCheck1, enableCheck2,
						enableCheck3) << 16 & 0x000f0000);

		// bit 21: Communication EMC Lost.
		enableCheck1 = (null != req
				.getParameter("EnableDRSCCommEMCLost"));
		// Single-bit events are set when their box is ticked and cleared otherwise.
		if (enableCheck1) {
			drsc = (drsc | 0x00200000);
		} else {
			drsc = (drsc & 0xffdfffff);
		}
		// bit 20: Communication EMC Restored.
		enableCheck1 = (null != req
				.getParameter("EnableDRSCCommEMCRestored"));
		if (enableCheck1) {
			drsc = (drsc | 0x00100000);
		} else {
			drsc = (drsc & 0xffefffff);
		}

		// enable authentification failure.
		// bit 24.
		enableCheck1 = (null != req
				.getParameter("EnableDRSCAuthenticationFail"));
		if (enableCheck1) {
			drsc = (drsc | 0x01000000);
		} else {
			drsc = (drsc & 0xfeffffff);
		}

		// enable battery charge low.
		// bit 25.
		enableCheck1 = (null != req
				.getParameter("EnableDRSCBatteryChargeLow"));
		if (enableCheck1) {
			drsc = (drsc | 0x02000000);
		} else {
			drsc = (drsc & 0xfdffffff);
		}

		return drsc;
	}

	/**
	 * Works like getDrsFilter on AlertFilterSysEvents, with four groups (temperature, voltage,
	 * fan, misc) in bits 0 to 15 and single checkbox bits 16, 17 and 18. For example, old value
	 * 0x8 with only EnableSystemTemp1 ticked gives 0x9 in the low group.
	 */
	public int getSystemFilter(HttpServletRequest req) {
		// Now check the system alert trap filter
		// get the original value.
		// first 4 bits for system temperature.
		byte originalChecked = 0;
		boolean enableCheck1 = false;
		boolean enableCheck2 = false;
		boolean enableCheck3 = false;
		int tempSysFilter = Integer
				.parseInt(req
						.getParameter("AlertFilterSysEvents"));
		int SystemEventMask;
		/* Bits 0 -  3: Chassis Temperature Status */
		originalChecked = (byte) (tempSysFilter & 0x000f);

		enableCheck1 = (null != req
				.getParameter("EnableSystemTemp1"));

		enableCheck2 = (null != req
				.getParameter("EnableSystemTemp2"));
		enableCheck3 = (null != req
				.getParameter("EnableSystemTemp3"));
		SystemEventMask = getChecked(originalChecked, enableCheck1,
				enableCheck2, enableCheck3);

		/* Bits 4  -  7: Chassis Voltage Status */
		originalChecked = (byte) ((tempSysFilter >> 4) & 0x000f);
		enableCheck1 = (null != req
				.getParameter("EnableSystemVolt1"));
		enableCheck2 = (null != req
				.getParameter("EnableSystemVolt2"));
		enableCheck3 = (null != req
				.getParameter("EnableSystemVolt3"));
		SystemEventMask = (SystemEventMask | (getChecked(originalChecked,
				enableCheck1, enableCheck2, enableCheck3) << 4 & 0x00f0));

		/* Bits 8 - 11: Chassis Fan Status */
		originalChecked = (byte) ((tempSysFilter >> 8) & 0x000f);
		enableCheck1 = (null != req
				.getParameter("EnableSystemFan1"));
		enableCheck2 = (null != req
				.getParameter("EnableSystemFan2"));
		enableCheck3 = (null != req
				.getParameter("EnableSystemFan3"));
		SystemEventMask = (SystemEventMask | (getChecked(originalChecked,
				enableCheck1, enableCheck2, enableCheck3) << 8 & 0x0f00));

		/* Bits 12 - 15: Chassis Misc Status */
		originalChecked = (byte) ((tempSysFilter >> 12) & 0x000f);
		enableCheck1 = (null != req
				.getParameter("EnableSystemMisc1"));
		enableCheck2 = (null != req
				.getParameter("EnableSystemMisc2"));
		enableCheck3 = (null != req
				.getParameter("EnableSystemMisc3"));
		SystemEventMask = (SystemEventMask | (getChecked(originalChecked,
				enableCheck1, enableCheck2, enableCheck3) << 12 & 0xf000));

		// bit 16 Transition to On
		enableCheck1 = (null != req
				.getParameter("EnableSystemTransitToOnState"));
		if (enableCheck1) {
			SystemEventMask = (SystemEventMask | 0x00010000);
		} else {
			SystemEventMask = (SystemEventMask & 0xfffeffff);
		}
		// bit 17 Transition to Off
		enableCheck1 = (null != req
				.getParameter("EnableSystemTransitToOffState"));
		if (enableCheck1) {
			SystemEventMask = (SystemEventMask | 0x00020000);
		} else {
			SystemEventMask = (SystemEventMask & 0xfffdffff);
		}
		// bit 18: Detected hang.
		enableCheck1 = (null != req
				.getParameter("EnableSystemDetectedHang"));
		if (enableCheck1) {
			SystemEventMask = (SystemEventMask | 0x00040000);
		} else {
			SystemEventMask = (SystemEventMask & 0xfffbffff);
		}

		return SystemEventMask;
	}

	/**
	 * Keeps bit 3 and above of checked and replaces bits 0 to 2 with the three flags. For example,
	 * 0x0D with only enableCheck3 gives 0x08|0x04 = 0x0C. Callers pass a nibble, so the result
	 * stays between 0 and 15 and is not negative when widened to int.
	 */
	public byte getChecked(byte checked, boolean enableCheck1,
			boolean enableCheck2, boolean enableCheck3) {
		checked = (byte) (checked & 0xf8);
		if (enableCheck1) {
			checked = (byte) (checked | 0x01);
		}
		if (enableCheck2) {
			checked = (byte) (checked | 0x02);
		}
		if (enableCheck3) {
			checked = (byte) (checked | 0x04);
		}
		return checked;
	}

}
