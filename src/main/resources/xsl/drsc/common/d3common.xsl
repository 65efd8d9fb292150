<?xml version="1.0" encoding="UTF-8"?>
<!-- Templates that the drsc pages share. A page sets $title and matches OMA. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>

  <xsl:template match="/">
    <html>
      <head><title><xsl:value-of select="$title"/></title></head>
      <body>
        <h1><xsl:value-of select="$title"/></h1>
        <xsl:apply-templates select="OMA"/>
        <p><a href="/">Menu</a></p>
      </body>
    </html>
  </xsl:template>

  <!-- Each setting of an object, name and value. -->
  <xsl:template name="values">
    <table>
      <xsl:for-each select="*">
        <tr><th align="left"><xsl:value-of select="name()"/></th><td><xsl:value-of select="."/></td></tr>
      </xsl:for-each>
    </table>
  </xsl:template>

  <!-- Done, or refused with the card's status. -->
  <xsl:template name="status">
    <xsl:param name="done"/>
    <p>
      <xsl:choose>
        <xsl:when test="SMStatus[1] = 0"><xsl:value-of select="$done"/></xsl:when>
        <xsl:otherwise>The card refused this (status <xsl:value-of select="SMStatus[1]"/>).</xsl:otherwise>
      </xsl:choose>
    </p>
  </xsl:template>

  <xsl:template name="check">
    <xsl:param name="name"/>
    <xsl:param name="on"/>
    <input type="checkbox" name="{$name}"><xsl:if test="$on"><xsl:attribute name="checked">checked</xsl:attribute></xsl:if></input>
  </xsl:template>

  <!-- Four boxes name1 to name4 for the address a.b.c.d. -->
  <xsl:template name="ip">
    <xsl:param name="name"/>
    <xsl:param name="value"/>
    <xsl:variable name="b" select="substring-after($value, '.')"/>
    <xsl:variable name="c" select="substring-after($b, '.')"/>
    <input name="{$name}1" size="3" value="{substring-before($value, '.')}"/>.<input name="{$name}2" size="3" value="{substring-before($b, '.')}"/>.<input name="{$name}3" size="3" value="{substring-before($c, '.')}"/>.<input name="{$name}4" size="3" value="{substring-after($c, '.')}"/>
  </xsl:template>

  <!-- A list of the space-separated options, the one equal to value selected. -->
  <xsl:template name="select">
    <xsl:param name="name"/>
    <xsl:param name="value"/>
    <xsl:param name="options"/>
    <select name="{$name}">
      <xsl:call-template name="options">
        <xsl:with-param name="value" select="$value"/>
        <xsl:with-param name="options" select="$options"/>
      </xsl:call-template>
    </select>
  </xsl:template>

  <xsl:template name="options">
    <xsl:param name="value"/>
    <xsl:param name="options"/>
    <xsl:variable name="first" select="substring-before(concat($options, ' '), ' ')"/>
    <option><xsl:if test="$first = $value"><xsl:attribute name="selected">selected</xsl:attribute></xsl:if><xsl:value-of select="$first"/></option>
    <xsl:if test="contains($options, ' ')">
      <xsl:call-template name="options">
        <xsl:with-param name="value" select="$value"/>
        <xsl:with-param name="options" select="substring-after($options, ' ')"/>
      </xsl:call-template>
    </xsl:if>
  </xsl:template>

  <!-- The trap filter checkboxes, set from the card's filter values drs and sys, which go along
       hidden. -->
  <xsl:template name="filters">
    <xsl:param name="drs"/>
    <xsl:param name="sys"/>
    <input type="hidden" name="drsFilter" value="{$drs}"/>
    <input type="hidden" name="AlertFilterSysEvents" value="{$sys}"/>
    <table>
      <tr><th align="left">Card alerts</th><th>Warning</th><th>Critical</th><th>Failure</th></tr>
      <xsl:call-template name="group"><xsl:with-param name="name" select="'EnableDRSCTemp'"/><xsl:with-param name="label" select="'Temperature'"/><xsl:with-param name="value" select="$drs"/><xsl:with-param name="bit" select="1"/></xsl:call-template>
      <xsl:call-template name="group"><xsl:with-param name="name" select="'EnableDRSCVolt'"/><xsl:with-param name="label" select="'Voltage'"/><xsl:with-param name="value" select="$drs"/><xsl:with-param name="bit" select="16"/></xsl:call-template>
      <xsl:call-template name="group"><xsl:with-param name="name" select="'EnableDRSCBattery'"/><xsl:with-param name="label" select="'Battery'"/><xsl:with-param name="value" select="$drs"/><xsl:with-param name="bit" select="256"/></xsl:call-template>
      <xsl:call-template name="group"><xsl:with-param name="name" select="'EnableDRSCPCIVolt'"/><xsl:with-param name="label" select="'PCI voltage'"/><xsl:with-param name="value" select="$drs"/><xsl:with-param name="bit" select="4096"/></xsl:call-template>
      <xsl:call-template name="group"><xsl:with-param name="name" select="'EnableDRSCPCIAUXVolt'"/><xsl:with-param name="label" select="'PCI auxiliary voltage'"/><xsl:with-param name="value" select="$drs"/><xsl:with-param name="bit" select="65536"/></xsl:call-template>
      <tr><th align="left">System alerts</th></tr>
      <xsl:call-template name="group"><xsl:with-param name="name" select="'EnableSystemTemp'"/><xsl:with-param name="label" select="'Temperature'"/><xsl:with-param name="value" select="$sys"/><xsl:with-param name="bit" select="1"/></xsl:call-template>
      <xsl:call-template name="group"><xsl:with-param name="name" select="'EnableSystemVolt'"/><xsl:with-param name="label" select="'Voltage'"/><xsl:with-param name="value" select="$sys"/><xsl:with-param name="bit" select="16"/></xsl:call-template>
      <xsl:call-template name="group"><xsl:with-param name="name" select="'EnableSystemFan'"/><xsl:with-param name="label" select="'Fan'"/><xsl:with-param name="value" select="$sys"/><xsl:with-param name="bit" select="256"/></xsl:call-template>
      <xsl:call-template name="group"><xsl:with-param name="name" select="'EnableSystemMisc'"/><xsl:with-param name="label" select="'Miscellaneous'"/><xsl:with-param name="value" select="$sys"/><xsl:with-param name="bit" select="4096"/></xsl:call-template>
    </table>
    <xsl:call-template name="flag"><xsl:with-param name="name" select="'EnableDRSCCommEMCLost'"/><xsl:with-param name="label" select="'Communication with the EMC lost'"/><xsl:with-param name="value" select="$drs"/><xsl:with-param name="bit" select="2097152"/></xsl:call-template>
    <xsl:call-template name="flag"><xsl:with-param name="name" select="'EnableDRSCCommEMCRestored'"/><xsl:with-param name="label" select="'Communication with the EMC restored'"/><xsl:with-param name="value" select="$drs"/><xsl:with-param name="bit" select="1048576"/></xsl:call-template>
    <xsl:call-template name="flag"><xsl:with-param name="name" select="'EnableDRSCAuthenticationFail'"/><xsl:with-param name="label" select="'Authentication failure'"/><xsl:with-param name="value" select="$drs"/><xsl:with-param name="bit" select="16777216"/></xsl:call-template>
    <xsl:call-template name="flag"><xsl:with-param name="name" select="'EnableDRSCBatteryChargeLow'"/><xsl:with-param name="label" select="'Battery charge low'"/><xsl:with-param name="value" select="$drs"/><xsl:with-param name="bit" select="33554432"/></xsl:call-template>
    <xsl:call-template name="flag"><xsl:with-param name="name" select="'EnableSystemTransitToOnState'"/><xsl:with-param name="label" select="'System turned on'"/><xsl:with-param name="value" select="$sys"/><xsl:with-param name="bit" select="65536"/></xsl:call-template>
    <xsl:call-template name="flag"><xsl:with-param name="name" select="'EnableSystemTransitToOffState'"/><xsl:with-param name="label" select="'System turned off'"/><xsl:with-param name="value" select="$sys"/><xsl:with-param name="bit" select="131072"/></xsl:call-template>
    <xsl:call-template name="flag"><xsl:with-param name="name" select="'EnableSystemDetectedHang'"/><xsl:with-param name="label" select="'System hang detected'"/><xsl:with-param name="value" select="$sys"/><xsl:with-param name="bit" select="262144"/></xsl:call-template>
  </xsl:template>

  <!-- A row of three boxes name1 to name3 for the bits bit, 2 bit and 4 bit of value. -->
  <xsl:template name="group">
    <xsl:param name="name"/>
    <xsl:param name="label"/>
    <xsl:param name="value"/>
    <xsl:param name="bit"/>
    <tr>
      <td><xsl:value-of select="$label"/></td>
      <td><xsl:call-template name="check"><xsl:with-param name="name" select="concat($name, 1)"/><xsl:with-param name="on" select="floor($value div $bit) mod 2 = 1"/></xsl:call-template></td>
      <td><xsl:call-template name="check"><xsl:with-param name="name" select="concat($name, 2)"/><xsl:with-param name="on" select="floor($value div (2 * $bit)) mod 2 = 1"/></xsl:call-template></td>
      <td><xsl:call-template name="check"><xsl:with-param name="name" select="concat($name, 3)"/><xsl:with-param name="on" select="floor($value div (4 * $bit)) mod 2 = 1"/></xsl:call-template></td>
    </tr>
  </xsl:template>

  <xsl:template name="flag">
    <xsl:param name="name"/>
    <xsl:param name="label"/>
    <xsl:param name="value"/>
    <xsl:param name="bit"/>
    <label><xsl:call-template name="check"><xsl:with-param name="name" select="$name"/><xsl:with-param name="on" select="floor($value div $bit) mod 2 = 1"/></xsl:call-template><xsl:text> </xsl:text><xsl:value-of select="$label"/></label><br/>
  </xsl:template>
</xsl:stylesheet>
