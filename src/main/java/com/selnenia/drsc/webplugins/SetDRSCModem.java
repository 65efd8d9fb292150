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
        String argv[] = new String [2];
        String DialType  ;
        String ModemInitString  ;
        String ModemBaudRate  ;
// Send RACADM command to DRAC

         DialType = req.getParameter("radioDialMode");
         argv[0] = "omacmd=setrscdialupdialtype";
         argv[1] = "RSCDialUpDialType="+DialType ;
         sendCmdToDA("drsda",argv);

         ModemInitString = req.getParameter("ModemInitString");
         argv[0] = "omacmd=setrscdialupmodeminitsting";
         argv[1] = "RSCDialUpModemInitString="+ModemInitString;
         sendCmdToDA("drsda",argv);

      ModemBaudRate = req.getParameter("ModemBaudRate");
         argv[0] = "omacmd=setrscdialupmodembaudrate";
         argv[1] = "RSCModemBaudRate="+ModemBaudRate;
         sendCmdToDA("drsda",argv);

     // soft reset the DRAC/MC server
       argv[0] = "omacmd=setresetsoft";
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
