package com.selnenia.drsc.webplugins;

import com.selnenia.oma.common.OMALogging;
import com.selnenia.oma.webplugins.OMASubmitWebPlugin;

import javax.servlet.http.HttpServletRequest;

/**
* SetDialInUserEntry
* This is the controller for upadting,inserting, or deleting
* local user accounts for dial-up connections to the DRSC
*/

public class SetDialInUserEntry extends OMASubmitWebPlugin
{
    public int getRequiredUserRights() {return 7;} 

 
    /**
     * This method takes data in from a form and send the XML
     * command to the DA to set the data.
     */
    public String setDataFromForm(HttpServletRequest request)
    {
        // Sized for the five-field add command; the remove and update branches replace it with a
        // three-slot array before use.
        String[] w_strCmds = new String[5];
        String w_strCmdMode = request.getParameter("ModeUpdDialInUsr");
		
		String w_strUsrName = request.getParameter("UserName");
        String w_strPassword = request.getParameter("Password");
        String w_strPhoneNum = request.getParameter("PhoneNumber");
		String w_strCallbackType = request.getParameter("CallbackType");

        // A missing ModeUpdDialInUsr parameter makes w_strCmdMode null and this call throws, so
        // the form must always send it.
        if (w_strCmdMode.equals("ModeRemove") == true)
        {
            // Removal writes an empty PPP user name for the given oid; no other field is sent.
            w_strCmds = new String[3];
            w_strCmds[0] = "omacmd=setrscdialinuserpppusername";
            w_strCmds[1] = "oid=" + request.getParameter("oid");
            w_strCmds[2] = "RSCDialInUserPppUserName=";
            sendCmdToDA("drsda", w_strCmds);
        }
		else if (w_strCmdMode.equals("ModeUpdate") == true)
		{
            OMALogging.getInstance().write(9, "+++ Enter Mode Update");
            String w_sOID = request.getParameter("oid");
			// One three-slot array is reused for four separate commands, each fully overwriting
			// all slots, so the order of sends is the only state carried between them.
			w_strCmds = new String[3];
			w_strCmds[0] = "omacmd=setrscdialinuserpppusername";
			w_strCmds[1] = "oid=" + w_sOID;
			w_strCmds[2] = "RSCDialInUserPppUserName=" + request.getParameter("UserName");
			sendCmdToDA("drsda", w_strCmds);

			// Each field goes out as its own command, so a failure part way leaves earlier fields
			// already written.
			w_strCmds[0] = "omacmd=setrscdialinuserppppassword";
			w_strCmds[1] = "oid=" + w_sOID;
			w_strCmds[2] = "RSCDialInUserPppPassword=" + request.getParameter("Password");
			sendCmdToDA("drsda", w_strCmds);
	
			
			w_strCmds[0] = "omacmd=setrscdialcallbacknumber";
			w_strCmds[1] = "oid=" + w_sOID;
			w_strCmds[2] = "RSCDialInUserCallbackNumber=" + request.getParameter("PhoneNumber");
			sendCmdToDA("drsda", w_strCmds);

			w_strCmds[0] = "omacmd=setrscdialincallbacktype";
			w_strCmds[1] = "oid=" + w_sOID;
			w_strCmds[2] = "RSCDialInUserCallbackType=" + request.getParameter("CallbackType");
			sendCmdToDA("drsda", w_strCmds);
			
		}
        else if ((w_strPhoneNum != null) && (! w_strPhoneNum.equals("") ))
		{
		    String w_strXMLRet = "";
			//
		    // Looks like we have a new phone number and need to write it and 
			// Call back type.
			//
			w_strCmds[0] = "omacmd=setrscdialinuserentry";
            w_strCmds[1] = "RSCDialInUserPppUserName=" + w_strUsrName;
            w_strCmds[2] = "RSCDialInUserPppPassword=" + w_strPassword;
            w_strCmds[3] = "RSCDialInUserCallbackNumber=" + w_strPhoneNum;
            w_strCmds[4] = "RSCDialInUserCallbackType=" + w_strCallbackType;
            w_strXMLRet = sendCmdToDA("drsda", w_strCmds);
					  
            OMALogging.getInstance().write(9, "+++ XML Response B: " + w_strXMLRet);
			
		}
		else
		{
			// Write the username, password and callback type but not the callback number.
		    String w_strXMLRet = "";
			// Without a phone number the callback number field is left out entirely rather than
			// sent empty.
			w_strCmds = new String[4];
			w_strCmds[0] = "omacmd=setrscdialinuserentry";
            w_strCmds[1] = "RSCDialInUserPppUserName=" + w_strUsrName;
            w_strCmds[2] = "RSCDialInUserPppPassword=" + w_strPassword;
            w_strCmds[3] = "RSCDialInUserCallbackType=" + w_strCallbackType;
            w_strXMLRet = sendCmdToDA("drsda", w_strCmds);
            OMALogging.getInstance().write(9, "+++ XML Response A: " + w_strXMLRet);
		}

		//
		// We should reset the drsc soft at this point.
		//
		w_strCmds = new String[2];
		// The soft reset runs after every branch, including removal, so changes are followed by a
		// reset.
		w_strCmds[0] = "omacmd=setresetsoft";
        w_strCmds[1] = "RSCResetSoft=1";
        sendCmdToDA("drsda", w_strCmds);

        // Always returns to the dial-in users list regardless of what the agent replied.
        return("/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCDialInUsers");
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

    public static void main(String args[])
    {
        SetDialInUserEntry w_p = new SetDialInUserEntry();
        w_p.setWebPlugin();
    }
}
