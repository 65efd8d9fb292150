<?xml version="1.0" encoding="UTF-8"?>
<!-- DRSCOutOfBand: the card's out-of-band access. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Out-of-band'"/>

  <xsl:template match="OMA">
    <xsl:for-each select="SummaryObj"><xsl:call-template name="values"/></xsl:for-each>
    <p>
      <a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCNetwrk">Network</a> |
      <a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCModem">Modem</a> |
      <a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCDialInUsers">Dial-in users</a> |
      <a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCDemandDialOutUsers">Demand dial-out entries</a>
    </p>
  </xsl:template>
</xsl:stylesheet>
