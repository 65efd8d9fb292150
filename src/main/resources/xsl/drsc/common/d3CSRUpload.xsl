<?xml version="1.0" encoding="UTF-8"?>
<!-- RACCSRUpload: a certificate file, uploaded through /servlet/Upload to RACCSRUploadPost. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Upload a certificate'"/>

  <xsl:template match="OMA">
    <form method="post" action="/servlet/Upload" enctype="multipart/form-data">
      <input type="hidden" name="plugin" value="com.selnenia.drsc.webplugins.RACCSRUploadPost"/>
      <label><input type="radio" name="certType" value="1" checked="checked"/> Server certificate</label><br/>
      <label><input type="radio" name="certType" value="2"/> CA certificate</label><br/>
      <input type="file" name="file"/>
      <p><input type="submit" value="Upload"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
