package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMASubmitWebPlugin;

import javax.servlet.http.HttpServletRequest;

/**
 * This Class implements a method for setting DRSC SNMP Traps Configuration: it adds, updates
 * or removes a trap destination together with its community and event filters.
 */

public class SetDRSCSNMPTrap extends OMASubmitWebPlugin{

	public int	getRequiredUserRights( ) {return 3;}

	// Applies the submitted trap form and returns the page to show next.
	public String	setDataFromForm( HttpServletRequest req )
	{

		// Check if this is a remove, and if so do that functionality right now.
		String commandMode = req.getParameter("ModeUpdSNMPTrap");
		// The mode parameter must be present; a missing one throws NullPointerException here.
		if ( commandMode.equals("ModeRemove") ){
			String[] argv = new String[3];
			argv[0] = "omacmd=setrsctrapdestipaddr";
			argv[1] = "oid=" + req.getParameter("oid");
			argv[2] = "RSCTrapDestIPAddr=0.0.0.0";
			sendCmdToDA("drsda", argv);
			String[] command = new String[2];

			// A soft reset follows the change, here and after add or update, so the new trap
			// settings are applied.
			command[0] = "omacmd=setresetsoft";
			command[1] = "RSCResetSoft=1";

			sendCmdToDA("drsda", command);
			return("/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCConfigureSNMPTraps");
		}
		// This if else block determins if this is an update or an add
		String OIDString = "";
		// The same array is reused for every command below, so each send must fill all three slots
		// before it goes out.
		String[] argv = new String[3];
		// If it's an update, then we'll already have the OID to use
		if ( commandMode.equals("ModeUpdate") ){
			OIDString = req.getParameter("oid");
		}
		else{
			// get OID from NEXT TRAP command

			String[] command = new String[1];
			// For an add, the next free trap entry is asked for, and all later settings are
			// written to that entry.
			command[0] = "omacmd=getrscnexttrapentry";
			String sXML = sendCmdToDA("drsda",command);

			//check the string returned from the drsc 
			boolean OIDFound = false;   // OID can be zero
			int indexOID;
			int indexEndOID;
			// The value is cut from just past "oid", the = sign and the opening quote up to the
			// closing quote, so a reply like oid="7" gives 7; the check is > 0, so an "oid" at
			// position 0 is treated as not found.
			if (sXML.length()>0 && (indexOID = sXML.indexOf("oid") )>0 && (indexEndOID = sXML.indexOf("\"",indexOID + 5))>0){
				OIDString = sXML.substring(indexOID + 5, indexEndOID);
				OIDFound = true;
			}

			// if the OID was not found, just go back to the configured trap page
			if (!OIDFound){
				return("/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCConfigureSNMPTraps");
			}
		}


		//enable Traps, the same OID
		//default is enableTraps is false

		String strEnableSNMPTraps = req.getParameter("enableSNMPTraps");
		// A checkbox sends its parameter only when checked, so absence means disabled whatever
		// value is sent.
		if (strEnableSNMPTraps == null){
			strEnableSNMPTraps = "false";
		}
		else{
			strEnableSNMPTraps = "true";
		}

		argv[0] = "omacmd=setrscenabletraps";
		argv[1] = "oid=" + OIDString;
		argv[2] = "RSCTrapsEnable=" + strEnableSNMPTraps;
		sendCmdToDA("drsda",argv);

		//set ip address
		argv[0] = "omacmd=setrsctrapdestipaddr";
		argv[1] = "oid=" + OIDString;
		// The four address boxes are joined with dots as given, without range checks; a missing
		// box shows as "null".
		argv[2] = "RSCTrapDestIPAddr=" + req.getParameter("TrapsIPAddressBox1") + "." + req.getParameter("TrapsIPAddressBox2")
		+ "." + req.getParameter("TrapsIPAddressBox3") + "." + req.getParameter("TrapsIPAddressBox4");
		sendCmdToDA("drsda",argv);
		// This set the SNMPCommunity String
		argv[0] = "omacmd=setrsctrapssnmpcommunity";
		argv[1] = "oid=" + OIDString;
		argv[2] = "RSCSNMPCommunity=" + req.getParameter("TrapsCommunity");
		sendCmdToDA("drsda",argv);


		argv[0] = "omacmd=setrsctrapsfilters";
		argv[1] = "oid=" + OIDString;
		argv[2] = "RSCDRSCTrapsFilters=" + Integer.toString(getDrsFilter(req));
		sendCmdToDA("drsda",argv);

		argv[0] = "omacmd=setrscsystemtrapsfilters";
		argv[1] = "oid=" + OIDString;
		argv[2] = "RSCSystemTrapsFilters=" + Integer.toString(getSystemFilter(req));
		sendCmdToDA("drsda",argv);

		// Send a soft reset
		String[] command = new String[2];

		command[0] = "omacmd=setresetsoft";
		command[1] = "RSCResetSoft=1";

		sendCmdToDA("drsda", command);

		//If everything is setup just go to the page showing this SNMP trap.
		return("/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCGetSNMPTrap" + "&oid=" + OIDString.trim() +
				"&help=adcntrap&app=drsc&ct=RAC&snb=Configuration&lsnb=ConfiguredTraps");

	}


	public String	getXMLStringFromWebPlugin( HttpServletRequest req )  {return  "";}
	/* Registers the web plugin. */
	public static void main( String args[] )
	{
		SetDRSCSNMPTrap l = new SetDRSCSNMPTrap();
		l.setWebPlugin();
	}

	//get The DRSC component fault AND warnings
	public int getDrsFilter( HttpServletRequest req ) {
		int tempFilter;
		// Throws NumberFormatException if drsFilter is missing or not a decimal integer; the
		// previous value is needed so unrelated bits in each nibble are kept.
		tempFilter = Integer.parseInt(req.getParameter("drsFilter"));

		boolean enableCheck1;
		boolean enableCheck2;
		boolean enableCheck3;
		byte originalChecked;

		// ******************************************************
		//calculate filter for DrsCTemp warning levels
		// ******************************************************

		originalChecked = (byte) (tempFilter & 0x0F);
		enableCheck1 = req.getParameter("EnableDRSCTemp1") != null;
		enableCheck2 = req.getParameter("EnableDRSCTemp2") != null;
		enableCheck3 = req.getParameter("EnableDRSCTemp3") != null;


		int drsc = getChecked(originalChecked, enableCheck1, enableCheck2, enableCheck3);
		// ******************************************************
		//calculate filter for DrsC voltage warning levels
		// ******************************************************

		// shift right by 4 and isolate the low nibble by anding with 00001111
		// so that it can be used by the getChecked method
		originalChecked = (byte) ((tempFilter>>4)&0x0F);
		enableCheck1 = req.getParameter("EnableDRSCVolt1")!= null;
		enableCheck2 = req.getParameter("EnableDRSCVolt2")!= null;
		enableCheck3 = req.getParameter("EnableDRSCVolt3")!= null;


		// Each nibble of the incoming filter is rebuilt separately and shifted back into place;
		// for example a voltage nibble of 0x3 with only the third box checked gives 0x4, which
		// lands as 0x40.
		drsc |= (0x000000FF & (getChecked(originalChecked, enableCheck1, enableCheck2, enableCheck3)<<4)) & 0xF0;

		// ******************************************************
		//calculate filter for Battery Charge warning levels
		// ******************************************************
		originalChecked = (byte) ((tempFilter>>8)&0x0F);

		enableCheck1 = req.getParameter("EnableDRSCBattery1")!= null;
		enableCheck2 = req.getParameter("EnableDRSCBattery2")!= null;
		enableCheck3 = req.getParameter("EnableDRSCBattery3")!= null;


		drsc |= (getChecked(originalChecked, enableCheck1, enableCheck2, enableCheck3)<<8) & 0xF00;
		// ******************************************************
		//calculate filter for PCI Voltage warning levels
		// ******************************************************
		originalChecked = (byte) ((tempFilter>>12)&0x0F);

		enableCheck1 = req.getParameter("EnableDRSCPCIVolt1")!= null;
		enableCheck2 = req.getParameter("EnableDRSCPCIVolt2")!= null;
		enableCheck3 = req.getParameter("EnableDRSCPCIVolt3")!= null;


		drsc |= (getChecked(originalChecked, enableCheck1, enableCheck2, enableCheck3)<<12) & 0xF000;
		// ******************************************************
		//calculate filter for PCI Aux Voltage warning levels
		// ******************************************************
		originalChecked = (byte) ((tempFilter>>16)&0x0F);

		enableCheck1 = req.getParameter("EnableDRSCPCIAUXVolt1")!= null;
		enableCheck2 = req.getParameter("EnableDRSCPCIAUXVolt2")!= null;
		enableCheck3 = req.getParameter("EnableDRSCPCIAUXVolt3")!= null;


		drsc |= (getChecked(originalChecked, enableCheck1, enableCheck2, enableCheck3)<<16) & 0xF0000;
		// ******************************************************
		//calculate the filter for the Communication to the EMC
		// ******************************************************
				enableCheck1 = req.getParameter("EnableDRSCCommEMCLost") != null;
		// Single-bit events are set or cleared directly from the checkbox, so an unchecked box
		// always clears the bit; bits the form never touches (22, 23 and 26 and up) come out zero
		// because drsc starts from the rebuilt nibbles only.
		if (enableCheck1)
			drsc |= 0x200000;
		else
			drsc &= 0xFFDFFFFF;


		enableCheck1 = req.getParameter("EnableDRSCCommEMCRestored") != null;
		if (enableCheck1)
			drsc |= 0x100000;
		else
			drsc &= 0xFFEFFFFF;

		// ******************************************************
		//Enable Authentication failure
		// ******************************************************
				enableCheck1 = req.getParameter("EnableDRSCAuthenticationFail") != null;
		if (enableCheck1)
			drsc |= 0x1000000;
		else
			drsc &= 0xFEFFFFFF;

		// ******************************************************
		//Enable Battery Charge Low
		// ******************************************************
				enableCheck1 = req.getParameter("EnableDRSCBatteryChargeLow") != null;
		if (enableCheck1)
			drsc |= 0x2000000;
		else
			drsc &= 0xFDFFFFFF;

		return(drsc);
	}

	// get The System component fault AND warnings from the checkboxes and return them as 
	// a 32 bit integer for this method.
	public int getSystemFilter( HttpServletRequest req ) {
		int tempSysFilter;
		// Same rule as the DRSC filter: AlertFilterSysEvents must be a decimal integer or parsing
		// throws.
		tempSysFilter = Integer.parseInt(req.getParameter("AlertFilterSysEvents"));
		// The bits are as follows:
		//	Temperature(0-3)
		//	Voltage(4-7)
		//	Fan(8-11)
		//	Miscellaneous Sensors(12-15)
		//	Transit To On State(16)
		//	Transit To Off State(17)
		//	Detect Hang(18)
		//
		boolean enableCheck1;
		boolean enableCheck2;
		boolean enableCheck3;
		byte originalChecked;

		// ******************************************************
		//calculate filter for System temp warning levels
		// ******************************************************

		originalChecked = (byte)(tempSysFilter & 0x0F);
		enableCheck1 = req.getParameter("EnableSystemTemp1") != null;
		enableCheck2 = req.getParameter("EnableSystemTemp2") != null;
		enableCheck3 = req.getParameter("EnableSystemTemp3") != null;

		int SystemEventMask = getChecked(originalChecked, enableCheck1, enableCheck2, enableCheck3);
		// ******************************************************
		//calculate filter for System voltage warning levels
		// ******************************************************

		// shift right by 4 and isolate the low nibble by anding with 00001111
		// so that it can be used by the getChecked method
		originalChecked = (byte)((tempSysFilter >> 4) & 0x0F);
		enableCheck1 = req.getParameter("EnableSystemVolt1") != null;
		enableCheck2 = req.getParameter("EnableSystemVolt2") != null;
		enableCheck3 = req.getParameter("EnableSystemVolt3") != null;


		SystemEventMask |= ((0x000000FF) & (getChecked (originalChecked, enableCheck1, enableCheck2, enableCheck3) << 4)) & 0xF0;

		// ******************************************************
		//calculate filter for Fan speed levels
		// ******************************************************

		originalChecked = (byte)((tempSysFilter >> 8) & 0x0F);
		enableCheck1 = req.getParameter("EnableSystemFan1") != null;
		enableCheck2 = req.getParameter("EnableSystemFan2") != null;
		enableCheck3 = req.getParameter("EnableSystemFan3") != null;


		SystemEventMask |= (getChecked (originalChecked, enableCheck1, enableCheck2, enableCheck3) << 8) & 0xF00;

		// ******************************************************
		//System miscellaneous filter
		// ******************************************************

		originalChecked = (byte)((tempSysFilter >> 12) & 0x0F);
		enableCheck1 = req.getParameter("EnableSystemMisc1") != null;
		enableCheck2 = req.getParameter("EnableSystemMisc2") != null;
		enableCheck3 = req.getParameter("EnableSystemMisc3") != null;


		SystemEventMask |= (getChecked (originalChecked, enableCheck1, enableCheck2, enableCheck3) << 12) & 0xF000;


		// ******************************************************
		//Enable Transit To On State
		// ******************************************************
		enableCheck1 = req.getParameter("EnableSystemTransitToOnState") != null;
		// Bits 16 to 18 are driven only by their checkboxes; any other bit above 15 from the
		// submitted value is dropped because the mask is rebuilt from nibbles.
		if (enableCheck1)
			SystemEventMask |= 0x10000;
		else
			SystemEventMask &= 0xFFFEFFFF;


		// ******************************************************
		//Enable Transit To Off State
		// ******************************************************
		enableCheck1 = req.getParameter("EnableSystemTransitToOffState") != null;
		if (enableCheck1)
			SystemEventMask |= 0x20000;
		else
			SystemEventMask &= 0xFFFDFFFF;

		// ******************************************************
		//System Detect Hang Filter
		// ******************************************************
		enableCheck1 = req.getParameter("EnableSystemDetectedHang") != null;
		if (enableCheck1)
			SystemEventMask |= 0x40000;
		else
			SystemEventMask &= 0xFFFBFFFF;

		return SystemEventMask;
	}

	// This function will change the less signifficant nibbles to add whether 
	// the different boolean values to the nibble. They will be put in the
	// correct positions depending on the warning, critical, failure type
	public byte getChecked(byte checked, boolean enableCheck1, boolean enableCheck2, boolean enableCheck3) {
		// Masking with 0xF8 clears bits 0 to 2 and keeps bit 3 and above, so any bit the form does
		// not control survives; for example 0x0F with only the first box checked becomes 0x09.
		checked &= 0xF8; // clear warning, critical, failure bits starting at zero
		if (enableCheck1) // this one corresponds to a warning, but this might just be a temperature warning.
			checked |= 1; // set bit 0

		if (enableCheck2) // this normally corresponds to a critical alert
			checked |= 2; // set bit 1
		if (enableCheck3) // this normally corresponds to a critical alert, but it is labeled as a failure
			checked |= 4; // set bit 2
		return checked;
	}
}
