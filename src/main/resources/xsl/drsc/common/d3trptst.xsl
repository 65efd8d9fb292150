<?xml version="1.0" encoding="UTF-8"?>
<!-- TestDRSCSMNPTrap: the result of a trap test. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Trap test'"/>

  <xsl:template match="OMA">
    <xsl:call-template name="status"><xsl:with-param name="done" select="'The test trap was sent.'"/></xsl:call-template>
    <p><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCGetSNMPTrap&amp;oid={OID}">Back to the trap destination</a></p>
  </xsl:template>
</xsl:stylesheet>
