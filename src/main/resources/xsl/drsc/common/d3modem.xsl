<?xml version="1.0" encoding="UTF-8"?>
<!-- DRSCModem: the modem settings, posted to SetDRSCModem. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Modem'"/>

  <xsl:template match="OMA">
    <xsl:for-each select="DialUpNetworkingObj">
      <form method="post" action="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.SetDRSCModem">
        Dial type <xsl:call-template name="select"><xsl:with-param name="name" select="'radioDialMode'"/><xsl:with-param name="value" select="DialUpDialType"/><xsl:with-param name="options" select="'Tone Pulse'"/></xsl:call-template><br/>
        Init string <input name="ModemInitString" value="{DialUpModemInitString}"/><br/>
        Baud rate <xsl:call-template name="select"><xsl:with-param name="name" select="'ModemBaudRate'"/><xsl:with-param name="value" select="ModemBaudRate"/><xsl:with-param name="options" select="'9600 19200 38400 57600 115200'"/></xsl:call-template>
        <p><input type="submit" value="Apply"/></p>
      </form>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
