<?xml version="1.0" encoding="UTF-8"?>
<!-- TestDRSCPageTrap: the result of a paging test. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Paging test'"/>

  <xsl:template match="OMA">
    <xsl:call-template name="status"><xsl:with-param name="done" select="'The test was sent.'"/></xsl:call-template>
    <p><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.DRSCGetUserEntry&amp;oid={OID}">Back to the user</a></p>
  </xsl:template>
</xsl:stylesheet>
