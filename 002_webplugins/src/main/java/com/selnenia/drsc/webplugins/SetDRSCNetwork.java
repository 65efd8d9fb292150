package com.selnenia.drsc.webplugins;

import com.selnenia.oma.webplugins.OMASubmitWebPlugin;

import javax.servlet.http.HttpServletRequest;

public class SetDRSCNetwork extends OMASubmitWebPlugin
{

    public SetDRSCNetwork()
    {
    }

   public int getRequiredUserRights()
    {
	return 3;
    }

    public String setDataFromForm(HttpServletRequest req)
    {
	String ip1 = req.getParameter("IPAddressBox1");
	String ip2 = req.getParameter("IPAddressBox2");
	String ip3 = req.getParameter("IPAddressBox3");
	String ip4 = req.getParameter("IPAddressBox4");

	String EnableNIC	= (req.getParameter("EnableNIC") == null)	  ? "false" : "true" ;
	String EnableDHCPNIC	= (req.getParameter("EnableDHCPNIC") == null)     ? "false" : "true" ;
	String EnableDHCPDialin = (req.getParameter("EnableDHCPDialIn") == null)  ? "false" : "true" ;
	String EnableSMTP 	= (req.getParameter("EnableSMTP") == null)         ? "false" : "true" ;
	String EnableDialIn 	= (req.getParameter("EnableDialIn") == null)         ? "false" : "true" ;

	String[] cmdString = new String[2];
	cmdString[0] = "omacmd=setrscnicenable";
	cmdString[1] = "RSCNICEnable="+EnableNIC;
	sendCmdToDA("drsda", cmdString);

	if(EnableNIC.equals("true"))
	{
	  cmdString[0] = "omacmd=setrscnicusedhcp";
	  cmdString[1] = "RSCNICUseDHCP="+EnableDHCPNIC;
	  sendCmdToDA("drsda", cmdString);

	  if(EnableDHCPNIC.equals("false"))
          {
            cmdString[0] = "omacmd=setrscipaddress";
            cmdString[1] = "RSCIPAddress="+req.getParameter("IPAddressBox");
            sendCmdToDA("drsda",cmdString);

            cmdString[0] = "omacmd=setrscsubnetmask";
            cmdString[1] = "RSCSubnetMask="+req.getParameter("SubnetAddrBox");
            sendCmdToDA("drsda",cmdString);

            cmdString[0] = "omacmd=setrscgateway";
            cmdString[1] = "RSCGateway="+req.getParameter("GatewayAddrBox");
            sendCmdToDA("drsda",cmdString);
          }

	}
	 cmdString[0] = "omacmd=setrscdialupdialinenable";
	 cmdString[1] = "RSCDialInEnable="+EnableDialIn;
	 sendCmdToDA("drsda", cmdString);

	if(EnableDialIn.equals("true"))
	{
	  cmdString[0] = "omacmd=setrscdialupdialindhcpenable";
	  cmdString[1] = "RSCDialUpDialInDHCPEnable="+EnableDHCPDialin;
	  sendCmdToDA("drsda", cmdString);

	  if(EnableDHCPDialin.equals("false"))
   	  {
	   cmdString[0] = "omacmd=setrscbaseipaddress";
           cmdString[1] = "RSCBaseIPAddr="+req.getParameter("BaseIPAddrBox");
           sendCmdToDA("drsda", cmdString);
 	  }
	   cmdString[0] = "omacmd=setrscdialupdialinauthtype";
           cmdString[1] = "RSCDialUpDialInAuthType="+req.getParameter("DialInAuthentication");
           sendCmdToDA("drsda", cmdString);

	}

	cmdString[0] = "omacmd=setrscrhostsmtpenable";
	cmdString[1] = "RSCRHostSMTPEnable="+EnableSMTP;
	sendCmdToDA("drsda", cmdString);

	if(EnableSMTP.equals("true"))
	{
	 cmdString[0] = "omacmd=setrscsmtpaddress";
	 cmdString[1] = "RSCSMTPAddr="+req.getParameter("SMTPAddrBox");
    	 sendCmdToDA("drsda", cmdString);
        }

	 cmdString[0] = "omacmd=setresetsoft";
    	 cmdString[1] = "RSCResetSoft=1";
	 sendCmdToDA("drsda", cmdString);

        return "/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCNetwrk";
    }

    public String getXMLStringFromWebPlugin(HttpServletRequest req)
    {
	return "";
    }

	public static void main(String[] args)
    {
		SetDRSCNetwork setDRSCNetWork = new SetDRSCNetwork();

		setDRSCNetWork.setWebPlugin();
	}

}
