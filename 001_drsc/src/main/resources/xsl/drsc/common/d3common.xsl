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
</xsl:stylesheet>
