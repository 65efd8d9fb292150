<?xml version="1.0" encoding="UTF-8"?>
<!-- RACCSRGenerateConfirm: whether the signing request was generated. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Generate a signing request'"/>

  <xsl:template match="OMA">
    <xsl:call-template name="status"><xsl:with-param name="done" select="'The signing request was generated.'"/></xsl:call-template>
    <p><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.RACCSRView&amp;certType=3">View the signing request</a></p>
  </xsl:template>
</xsl:stylesheet>
