<?xml version="1.0" encoding="UTF-8"?>
<!-- DRSCUpdate: the card's firmware. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Update'"/>

  <xsl:template match="OMA">
    <p><xsl:value-of select="SummaryObj/ProductName"/>, firmware version <xsl:value-of select="SummaryObj/FirmwareVersion"/></p>
    <p>The firmware update host and path are set under <a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCRemoteFeatures">Remote features</a>.</p>
  </xsl:template>
</xsl:stylesheet>
