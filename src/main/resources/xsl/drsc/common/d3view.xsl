<?xml version="1.0" encoding="UTF-8"?>
<!-- DRSCView: the card's summary and remote host. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'View'"/>

  <xsl:template match="OMA">
    <h2>Summary</h2>
    <xsl:for-each select="SummaryObj"><xsl:call-template name="values"/></xsl:for-each>
    <h2>Remote host</h2>
    <xsl:for-each select="RemoteHostObj"><xsl:call-template name="values"/></xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
