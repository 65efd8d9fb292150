<?xml version="1.0" encoding="UTF-8"?>
<!-- AboutWebPlugin: the card's identification. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'About'"/>

  <xsl:template match="OMA">
    <p>Remote Service Card web plug-ins</p>
    <xsl:for-each select="IdentificationObj"><xsl:call-template name="values"/></xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
