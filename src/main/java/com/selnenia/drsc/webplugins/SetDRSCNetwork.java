/*
 * Applies the network form to the DRAC in three sections: NIC, dial-in and SMTP email. Each
 * section starts with an enable command that is sent on every submit, whatever the checkbox state.
 * Settings that depend on a section being enabled, and static addresses that depend on DHCP being
 * off, are sent only in those cases. A soft reset follows all the settings, and the DRSCNetwrk
 * page URL is returned.
 */
package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMASubmitWebPlugin;

import javax.servlet.http.HttpServletRequest;

/**
 * DRAC/MC Services<br>
 */
public class SetDRSCNetwork extends OMASubmitWebPlugin
{
    // ---------------------------------------------------------------------------
    public int getRequiredUserRights()
    {
        return (3);
    }
    //-------------------------------------------------------------------------
    public String setDataFromForm(HttpServletRequest req)
    {
        // The same two-slot array carries every command; both slots are set anew before each
        // sendCmdToDA call, so each pair of assignments must stay next to its send.
        String argv[] = new String [2];

        // Checkboxes are present only when ticked, so each flag becomes the string "true" or
        // "false". That string is both sent as the setting value and compared with equals below.
        String enableNIC        = (req.getParameter("EnableNIC") == null ? "false" : "true");
        String enableDHCPNIC        = (req.getParameter("EnableDHCPNIC") == null ? "false" : "true");
        String enableDHCPDialIn    = (req.getParameter("EnableDHCPDialIn") == null ? "false" : "true");
        String enableRhostsSmtpEmail    = (req.getParameter("EnableSMTP") == null ? "false" : "true");
        String enableDialIn    = (req.getParameter("EnableDialIn") == null ? "false" : "true");

        // NIC section
        // Enable NIC
        argv[0] = "omacmd=setrscnicenable";
        argv[1] = "RSCNICEnable="+enableNIC;
        sendCmdToDA("drsda",argv);

        // If enabled
        if (enableNIC.equals("true"))
        {
            // enable/disable DHCP on card
            argv[0] = "omacmd=setrscnicusedhcp";
            // The DHCP flag and static addresses are sent only for an enabled NIC; with the NIC
            // disabled, no further NIC commands go out.
            argv[1] = "RSCNICUseDHCP="+enableDHCPNIC;
            sendCmdToDA("drsda",argv);

            //Set the IP address of the nic, subnet and gateway
            if (enableDHCPNIC.equals("false"))
            {
                // If DHCP on card not enabled, then set IP/Subnet/Gateway
                argv[0] = "omacmd=setrscipaddress";
                argv[1] = "RSCIPAddress="+req.getParameter("IPAddressBox1")+"."+
                                          req.getParameter("IPAddressBox2")+"."+
                                          req.getParameter("IPAddressBox3")+"."+
                                          req.getParameter("IPAddressBox4");
                sendCmdToDA("drsda",argv);

                argv[0] = "omacmd=setrscsubnetmask";
                argv[1] = "RSCSubnetMask="+req.getParameter("SubnetAddrBox1")+"."+
                                           req.getParameter("SubnetAddrBox2")+"."+
                                           req.getParameter("SubnetAddrBox3")+"."+
                                           req.getParameter("SubnetAddrBox4");
                sendCmdToDA("drsda",argv);

                argv[0] = "omacmd=setrscgateway";
                argv[1] = "RSCGateway="+req.getParameter("GatewayAddrBox1")+"."+
                                        req.getParameter("GatewayAddrBox2")+"."+
                                        req.getParameter("GatewayAddrBox3")+"."+
                                        req.getParameter("GatewayAddrBox4");
                sendCmdToDA("drsda",argv);
            }

        }

        // Dialing section
        // Enabling/Disabling dialin
        argv[0] = "omacmd=setrscdialupdialinenable";
        argv[1] = "RSCDialInEnable="+enableDialIn;
        sendCmdToDA("drsda",argv);

        // The dial-in DHCP flag and authentication type are sent only when dial-in is enabled, and
        // the base IP address only when dial-in DHCP is also off.
        if (enableDialIn.equals("true"))
        {
            // enable/disable DHCP base address
            argv[0] = "omacmd=setrscdialupdialindhcpenable";
            argv[1] = "RSCDialUpDialInDHCPEnable="+enableDHCPDialIn;
            sendCmdToDA("drsda",argv);

            // If DHCP of base addr not enabled, then set IP Address Base
            if (enableDHCPDialIn.equals("false"))
            {
                // Set Base IP Address
                argv[0] = "omacmd=setrscbaseipaddress";
                argv[1] = "RSCBaseIPAddr="+req.getParameter("BaseIPAddrBox1")+"."+
                                            req.getParameter("BaseIPAddrBox2")+"."+
                                            req.getParameter("BaseIPAddrBox3")+"."+
                                            req.getParameter("BaseIPAddrBox4");

                sendCmdToDA("drsda",argv);
            }

            // Set Authentication Type
            argv[0] = "omacmd=setrscdialupdialinauthtype";
            // The authentication type is sent whether or not the dial-in DHCP box is ticked.
            argv[1] = "RSCDialUpDialInAuthType="+req.getParameter("DialInAuthentication");
            sendCmdToDA("drsda",argv);
        }

        //send email on rhost
        argv[0] = "omacmd=setrscrhostsmtpenable";
        argv[1] = "RSCRHostSMTPEnable="+enableRhostsSmtpEmail;
        sendCmdToDA("drsda",argv);

        // if rhosts send enabled, set the IP address of smtp server
        if (enableRhostsSmtpEmail.equals("true"))
        {
            // set smtp address
            argv[0] = "omacmd=setrscsmtpaddress";
            // The SMTP server address is sent only when SMTP email is enabled, and is built from
            // four boxes like the NIC address.
            argv[1] = "RSCSMTPAddr="+req.getParameter("SMTPAddrBox1")+"."+
                                      req.getParameter("SMTPAddrBox2")+"."+
                                      req.getParameter("SMTPAddrBox3")+"."+
                                      req.getParameter("SMTPAddrBox4");

            sendCmdToDA("drsda",argv);
        }

        // soft reset the DRAC/MC server
        argv[0] = "omacmd=setresetsoft";
        // The reset runs after every setting command in the request.
        argv[1] = "RSCResetSoft=1";
        sendCmdToDA("drsda",argv);

        return ("/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCNetwrk");
    }
    //-------------------------------------------------------------------------
    public String getXMLStringFromWebPlugin(HttpServletRequest req)
    {
        return ("");
    }

     public static void main(String[] args)
    {
            SetDRSCNetwork pg = new SetDRSCNetwork();
        pg.setWebPlugin();
    }
}
