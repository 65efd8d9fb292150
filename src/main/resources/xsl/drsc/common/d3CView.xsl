<?xml version="1.0" encoding="UTF-8"?>
<!-- RACCSRView: a certificate the card holds. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Certificate'"/>

  <xsl:template match="OMA">
    <xsl:for-each select="SSLCertObj"><xsl:call-template name="values"/></xsl:for-each>
    <xsl:if test="not(SSLCertObj)"><p>The card holds none.</p></xsl:if>
    <p><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.RACCSR">Certificates</a></p>
  </xsl:template>
</xsl:stylesheet>
