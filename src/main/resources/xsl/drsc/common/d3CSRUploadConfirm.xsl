<?xml version="1.0" encoding="UTF-8"?>
<!-- RACCSRUploadPost, RACCSRUploadConfirm: whether the certificate was taken. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Upload a certificate'"/>

  <xsl:template match="OMA">
    <xsl:call-template name="status"><xsl:with-param name="done" select="'The certificate is on the card.'"/></xsl:call-template>
    <p><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.RACCSR">Certificates</a></p>
  </xsl:template>
</xsl:stylesheet>
