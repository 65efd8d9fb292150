<?xml version="1.0" encoding="UTF-8"?>
<!-- RACCSR: the certificate pages. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Certificates'"/>

  <xsl:template match="OMA">
    <ul>
      <li><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.RACCSRGenerate">Generate a signing request</a></li>
      <li><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.RACCSRUpload">Upload a certificate</a></li>
      <li><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.RACCSRView&amp;certType=1">View the server certificate</a></li>
      <li><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.RACCSRView&amp;certType=2">View the CA certificate</a></li>
      <li><a href="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.RACCSRView&amp;certType=3">View the signing request</a></li>
    </ul>
  </xsl:template>
</xsl:stylesheet>
