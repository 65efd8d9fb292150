/*
 * Applies the modem form: it sends the dial type, modem init string and baud rate as three
 * separate commands, then a soft reset, and returns the DRSCModem page URL.
 */
package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMASubmitWebPlugin;

import javax.servlet.http.HttpServletRequest;

/**
 * DRAC/MC Services<br>
 */
public class SetDRSCModem  extends OMASubmitWebPlugin
{

    public int getRequiredUserRights()
    {
        return (3);
    }

    public String setDataFromForm(HttpServletRequest req)
    {
        // One two-slot argv array carries every command, and both slots are overwritten before
        // each send. A form field that is absent is sent as the text "null".
        String argv[] = new String [2];
// Send RACADM command to DRAC

         argv[0] = "omacmd=setrscdialupdialtype";
         argv[1] = "RSCDialUpDialType="+req.getParameter("radioDialMode");
         sendCmdToDA("drsda",argv);

         argv[0] = "omacmd=setrscdialupmodeminitsting";
         argv[1] = "RSCDialUpModemInitString="+req.getParameter("ModemInitString");
         sendCmdToDA("drsda",argv);

         argv[0] = "omacmd=setrscdialupmodembaudrate";
         argv[1] = "RSCModemBaudRate="+req.getParameter("ModemBaudRate");
         sendCmdToDA("drsda",argv);

     // soft reset the DRAC/MC server
       argv[0] = "omacmd=setresetsoft";
       // The reset goes last so that it follows all three settings.
       argv[1] = "RSCResetSoft=1";
       sendCmdToDA("drsda",argv);

        return ("/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCModem");
    }

    //-------------------------------------------------------------------------
    public String getXMLStringFromWebPlugin(HttpServletRequest req)
    {
        return ("");
    }
     public static void main(String[] args)
    {
            SetDRSCModem pg = new SetDRSCModem();
        pg.setWebPlugin();
    }




}
