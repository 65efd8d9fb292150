<?xml version="1.0" encoding="UTF-8"?>
<!-- SummaryWebPlugin: the card's summary. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Summary'"/>

  <xsl:template match="OMA">
    <xsl:for-each select="SummaryObj"><xsl:call-template name="values"/></xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
