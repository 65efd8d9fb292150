<?xml version="1.0" encoding="UTF-8"?>
<!-- RACCSRGenerate: a signing request, posted to RACCSRGeneratePost. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Generate a signing request'"/>

  <xsl:template match="OMA">
    <form method="post" action="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.RACCSRGeneratePost">
      Common name <input name="CN"/><br/>
      Organization unit <input name="OU"/><br/>
      Organization <input name="O"/><br/>
      Locality <input name="L"/><br/>
      State <input name="S"/><br/>
      Country code <input name="C" size="2"/><br/>
      E-mail address <input name="E"/><br/>
      File name <input name="F"/>
      <p><input type="submit" value="Generate"/></p>
    </form>
  </xsl:template>
</xsl:stylesheet>
