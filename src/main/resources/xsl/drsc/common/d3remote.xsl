<?xml version="1.0" encoding="UTF-8"?>
<!-- DRSCRemoteFeatures: the remote floppy and firmware update hosts, posted to SetRemoteInfo. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="d3common.xsl"/>
  <xsl:variable name="title" select="'Remote features'"/>

  <xsl:template match="OMA">
    <xsl:for-each select="RemoteHostObj">
      <form method="post" action="/servlet/DataArea?plugin=com.selnenia.drsc.webplugins.SetRemoteInfo">
        <h2>Remote floppy</h2>
        <label><xsl:call-template name="check"><xsl:with-param name="name" select="'EnableFloppy'"/><xsl:with-param name="on" select="RHostFloppyTFTPEnable = 'true'"/></xsl:call-template> Floppy image over TFTP</label><br/>
        TFTP server <xsl:call-template name="ip"><xsl:with-param name="name" select="'FloppyAddrBox'"/><xsl:with-param name="value" select="RHostFloppyTFTPIPAddr"/></xsl:call-template><br/>
        Image path <input name="RemoteFloppyTFTPPath" value="{RHostFloppyTFTPPATH}"/>
        <h2>Firmware update</h2>
        TFTP server <xsl:call-template name="ip"><xsl:with-param name="name" select="'FWAddrBox'"/><xsl:with-param name="value" select="RHostFWUpdateTFTPIPAddr"/></xsl:call-template><br/>
        Path <input name="RemoteFirmwareUpdatePath" value="{RHostFWUpdateTFTPPath}"/>
        <p><input type="submit" value="Apply"/></p>
      </form>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
