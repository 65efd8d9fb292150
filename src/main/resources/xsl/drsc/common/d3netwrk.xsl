<?xml version="1.0" encoding="UTF-8"?>
<!-- DRSCNetwrk: the network settings, posted to SetDRSCNetwork. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Network'"/>

  <xsl:template match="OMA">
    <xsl:for-each select="NetworkConfObj">
      <form method="post" action="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.SetDRSCNetwork">
        <h2>NIC</h2>
        <label><xsl:call-template name="check"><xsl:with-param name="name" select="'EnableNIC'"/><xsl:with-param name="on" select="NICEnable = 'true'"/></xsl:call-template> NIC enabled</label><br/>
        <label><xsl:call-template name="check"><xsl:with-param name="name" select="'EnableDHCPNIC'"/><xsl:with-param name="on" select="NICUseDHCP = 'true'"/></xsl:call-template> Use DHCP</label><br/>
        IP address <xsl:call-template name="ip"><xsl:with-param name="name" select="'IPAddressBox'"/><xsl:with-param name="value" select="IPAddress"/></xsl:call-template><br/>
        Subnet mask <xsl:call-template name="ip"><xsl:with-param name="name" select="'SubnetAddrBox'"/><xsl:with-param name="value" select="SubnetMask"/></xsl:call-template><br/>
        Gateway <xsl:call-template name="ip"><xsl:with-param name="name" select="'GatewayAddrBox'"/><xsl:with-param name="value" select="Gateway"/></xsl:call-template>
        <h2>Dial-in</h2>
        <label><xsl:call-template name="check"><xsl:with-param name="name" select="'EnableDialIn'"/><xsl:with-param name="on" select="DialInEnable = 'true'"/></xsl:call-template> Dial-in enabled</label><br/>
        <label><xsl:call-template name="check"><xsl:with-param name="name" select="'EnableDHCPDialIn'"/><xsl:with-param name="on" select="DialUpDialInDHCPEnable = 'true'"/></xsl:call-template> Base address by DHCP</label><br/>
        Base IP address <xsl:call-template name="ip"><xsl:with-param name="name" select="'BaseIPAddrBox'"/><xsl:with-param name="value" select="BaseIPAddr"/></xsl:call-template><br/>
        Authentication <xsl:call-template name="select"><xsl:with-param name="name" select="'DialInAuthentication'"/><xsl:with-param name="value" select="DialUpDialInAuthType"/><xsl:with-param name="options" select="'PAP CHAP MSCHAP'"/></xsl:call-template>
        <h2>E-mail</h2>
        <label><xsl:call-template name="check"><xsl:with-param name="name" select="'EnableSMTP'"/><xsl:with-param name="on" select="RHostSMTPEnable = 'true'"/></xsl:call-template> Send e-mail alerts</label><br/>
        SMTP server <xsl:call-template name="ip"><xsl:with-param name="name" select="'SMTPAddrBox'"/><xsl:with-param name="value" select="SMTPAddr"/></xsl:call-template>
        <p><input type="submit" value="Apply"/></p>
      </form>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
