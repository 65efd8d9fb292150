<?xml version="1.0" encoding="UTF-8"?>
<!-- RACGetAuthConfig: local OS authentication, posted to RACSetAuthConfig. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Authentication'"/>

  <xsl:template match="OMA">
    <form method="post" action="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.RACSetAuthConfig">
      <label><xsl:call-template name="check"><xsl:with-param name="name" select="'osAuth'"/><xsl:with-param name="on" select="AuthObj/AuthLocalOSEnable = 1"/></xsl:call-template> Local OS authentication</label>
      <p><input type="submit" value="Apply"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
