package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMASubmitWebPlugin;

import javax.servlet.http.HttpServletRequest;

/**
* SetRemoteInfo
* This is the controller for up dating the following data
* RSCRHostFloppyTFTPEnable - Enable floppy image over TFTP
* RSCRHostFloppyTFTPIPAddr - IP address for remote floppy TFTP host firmware
* RSCRHostFloppyTFTPPATH - File path to Floppy image
* RSCRHostFWUpdateTFTPIPAddr - IP address for remote firmware host
* RSCRHostFWUpdateTFTPPath - Path to bin files
* RSCResetSoft - Reset the DRSC Soft
*/

public class SetRemoteInfo extends OMASubmitWebPlugin
{
    /**
     * Lower rights value than the dial-in user controller, which requires 7.
     */
    public int getRequiredUserRights() {return 3;} 

 
    /**
     * This method takes data in from a form and send the XML
     * command to the DA to set the data.
     */
    public String setDataFromForm(HttpServletRequest request)
    {

		// Every command here has exactly two slots, so this one array is reused throughout.
		String [] w_strCmds = new String[2];
		
		String w_strRemFloppyBool = "false";
		
		// A checkbox sends its parameter only when checked, so presence alone means enabled; its
		// value is ignored.
		if (request.getParameter("EnableFloppy") != null)
			w_strRemFloppyBool = "true";
		
		w_strCmds[0] = "omacmd=setrscrhostfloppytftpenable";
        w_strCmds[1] = "RSCRHostFloppyTFTPEnable=" + w_strRemFloppyBool;
     
		sendCmdToDA("drsda", w_strCmds);
		
	
		// If the floppy TFTP is anabled then we may need to set its IP address
		// and path.
		if (w_strRemFloppyBool.equals("true"))
		{
			// The floppy address and path are only written when enabled, so disabling keeps
			// whatever values the device already holds.
			w_strCmds[0] = "omacmd=setrscrhostfloppytftpipaddr";
	        w_strCmds[1] = "RSCRHostFloppyTFTPIPAddr=" + request.getParameter("FloppyAddrBox1") + "." +
			                                             request.getParameter("FloppyAddrBox2") + "." +
														 request.getParameter("FloppyAddrBox3") + "." +
														 request.getParameter("FloppyAddrBox4");
			sendCmdToDA("drsda", w_strCmds); 
			
			w_strCmds[0] = "omacmd=setrscrhostfloppytftppath";
	        w_strCmds[1] = "RSCRHostFloppyTFTPPATH=" + request.getParameter("RemoteFloppyTFTPPath");
			sendCmdToDA("drsda", w_strCmds);
			
		}
		// Ok, now we will set the Host firmware updata IP and path info.
		w_strCmds[0] = "omacmd=setrscrhostfwupdateipaddr";
        // Firmware update address and path are always written, whatever the floppy setting.
        w_strCmds[1] = "RSCRHostFWUpdateTFTPIPAddr=" +    request.getParameter("FWAddrBox1") + "." +
			                                               request.getParameter("FWAddrBox2") + "." +
														   request.getParameter("FWAddrBox3") + "." +
														   request.getParameter("FWAddrBox4");
				 
		sendCmdToDA("drsda", w_strCmds);

		w_strCmds[0] = "omacmd=setrscrhostfwupdatepath";
        w_strCmds[1] = "RSCRHostFWUpdateTFTPPath=" +  request.getParameter("RemoteFirmwareUpdatePath");
		sendCmdToDA("drsda", w_strCmds);

		//
		// The last setting we will write is to reset the soft.
		//
		w_strCmds[0] = "omacmd=setresetsoft";
        w_strCmds[1] = "RSCResetSoft=1";
		sendCmdToDA("drsda", w_strCmds);
			
		
        // Redirects to the remote features page after submission.
        return("/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCRemoteFeatures");
		
    }

     /**
     * getXMLStringFromWebPlugin is used as part of the structure but we don't actually
	 * use the method in this context since we are writing to and exiting at this point.
     * Thus it is just an empty method.
     * 
     * @param req The request from the web server
     * @return the XML to be transformed
     */
    public String getXMLStringFromWebPlugin(HttpServletRequest req)
	{
		return "";
	}

    /**
     * Command line entry point.
     * 
     * @param args Array of strings.
     */
    public static void main(String args[])
    {
        SetRemoteInfo w_p = new SetRemoteInfo();
        w_p.setWebPlugin();
    }
}
