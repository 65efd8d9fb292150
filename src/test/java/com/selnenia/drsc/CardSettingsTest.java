/*
 * Drives the card's settings pages through the host's DataArea servlet, reading view pages with
 * page and sending forms with post. Each check looks for an exact fragment of the HTML that the
 * host returns after the change. Every form post is read back from the page it leads to, so each
 * assertion tests the value as that page shows it. Checks of a switched-off feature depend on an
 * earlier post in the same test, which sets known values first.
 */
package com.selnenia.drsc;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

//*******************************************************************************
//
// The card settings pages and their forms, through the host.
//
//*******************************************************************************
public class CardSettingsTest extends HostTestSupport
{
  private static final String[] STATIC_NIC = { "EnableNIC", "on",
      "IPAddressBox1", "10", "IPAddressBox2", "1", "IPAddressBox3", "2", "IPAddressBox4", "3",
      "SubnetAddrBox1", "255", "SubnetAddrBox2", "255", "SubnetAddrBox3", "0", "SubnetAddrBox4", "0",
      "GatewayAddrBox1", "10", "GatewayAddrBox2", "1", "GatewayAddrBox3", "0", "GatewayAddrBox4", "1" };

  /**
   * Builds the exact markup of four octet boxes named box1 to box4, joined by dots. For example,
   * ip("IPAddressBox", "10", "1", "2", "3") gives four inputs with values 10, 1, 2 and 3. The
   * page's attribute order and size="3" must match this character for character, or contains
   * fails.
   */
  private static String ip(String box, String a, String b, String c, String d)
  {
    return("<input name=\"" + box + "1\" size=\"3\" value=\"" + a + "\">.<input name=\"" + box + "2\" size=\"3\" value=\""
           + b + "\">.<input name=\"" + box + "3\" size=\"3\" value=\"" + c + "\">.<input name=\"" + box
           + "4\" size=\"3\" value=\"" + d + "\">");
  }

  @Test
  public void viewPagesShowTheCardsValues() throws Exception
  {
    // These values match the defaults that the DRSDataAgent constructor puts on the card:
    // FirmwareVersion 2.4 and ProductName Remote Service Card.
    assertTrue(page("AboutWebPlugin").contains("<th align=\"left\">FirmwareVersion</th><td>2.4</td>"));
    assertTrue(page("SummaryWebPlugin").contains("<th align=\"left\">ProductName</th><td>Remote Service Card</td>"));
    assertTrue(page("DRSCView").contains("<th align=\"left\">RHostFWUpdateTFTPPath</th>"));
    assertTrue(page("DRSCUpdate").contains("firmware version 2.4"));
    assertTrue(page("DRSCOutOfBand").contains("<th align=\"left\">NICEnable</th>"));
  }

  @Test
  public void networkFormSetsStaticAddressDhcpDialInAndSmtp() throws Exception
  {
    String html = post("SetDRSCNetwork", STATIC_NIC);
    assertTrue(html.contains(ip("IPAddressBox", "10", "1", "2", "3")), html);
    assertTrue(html.contains(ip("SubnetAddrBox", "255", "255", "0", "0")), html);
    assertTrue(html.contains(ip("GatewayAddrBox", "10", "1", "0", "1")), html);

    // Turns DHCP, dial-in and SMTP on. No address boxes are sent with DHCP on, and the base
    // address and SMTP server are read back with the same ip markup.
    html = post("SetDRSCNetwork", "EnableNIC", "on", "EnableDHCPNIC", "on", "EnableDialIn", "on",
                "BaseIPAddrBox1", "10", "BaseIPAddrBox2", "9", "BaseIPAddrBox3", "8", "BaseIPAddrBox4", "7",
                "DialInAuthentication", "PAP", "EnableSMTP", "on",
                "SMTPAddrBox1", "10", "SMTPAddrBox2", "0", "SMTPAddrBox3", "0", "SMTPAddrBox4", "25");
    assertTrue(html.contains("name=\"EnableDHCPNIC\" checked"), html);
    assertTrue(html.contains("name=\"EnableDialIn\" checked"), html);
    assertTrue(html.contains(ip("BaseIPAddrBox", "10", "9", "8", "7")), html);
    assertTrue(html.contains("<option selected>PAP</option>"), html);
    assertTrue(html.contains("name=\"EnableSMTP\" checked"), html);
    assertTrue(html.contains(ip("SMTPAddrBox", "10", "0", "0", "25")), html);

    // Only EnableNIC and EnableDHCPNIC are posted, so dial-in and SMTP must now show as unticked:
    // the name is followed directly by > with no checked.
    html = post("SetDRSCNetwork", "EnableNIC", "on", "EnableDHCPNIC", "on");
    assertTrue(html.contains("name=\"EnableDialIn\">"), html);
    assertTrue(html.contains("name=\"EnableSMTP\">"), html);
  }

  @Test
  public void networkFormSendsNoAddressWithTheNicOffOrDhcpOn() throws Exception
  {
    // Sets a known static address so that the next two posts can show it was kept.
    post("SetDRSCNetwork", STATIC_NIC);
    String html = post("SetDRSCNetwork", "IPAddressBox1", "10", "IPAddressBox2", "9", "IPAddressBox3", "9", "IPAddressBox4", "9");
    assertTrue(html.contains("name=\"EnableNIC\">"), html);
    assertTrue(html.contains(ip("IPAddressBox", "10", "1", "2", "3")), html);

    // With DHCP on, the typed address is ignored in the same way.
    html = post("SetDRSCNetwork", "EnableNIC", "on", "EnableDHCPNIC", "on",
                "IPAddressBox1", "10", "IPAddressBox2", "9", "IPAddressBox3", "9", "IPAddressBox4", "9");
    assertTrue(html.contains("name=\"EnableDHCPNIC\" checked"), html);
    assertTrue(html.contains(ip("IPAddressBox", "10", "1", "2", "3")), html);
  }

  @Test
  public void modemFormSetsDialTypeInitStringAndBaudRate() throws Exception
  {
    String html = post("SetDRSCModem", "radioDialMode", "Pulse", "ModemInitString", "ATZ&X1", "ModemBaudRate", "115200");
    assertTrue(html.contains("<option selected>Pulse</option>"), html);
    // The & in the init string must come back escaped as &amp; inside the value attribute.
    assertTrue(html.contains("name=\"ModemInitString\" value=\"ATZ&amp;X1\""), html);
    assertTrue(html.contains("<option selected>115200</option>"), html);
  }

  @Test
  public void remoteFeaturesFormSetsFloppyAndFirmwareHostsAndKeepsTheFloppyWhenOff() throws Exception
  {
    String html = post("SetRemoteInfo", "EnableFloppy", "on",
                       "FloppyAddrBox1", "10", "FloppyAddrBox2", "0", "FloppyAddrBox3", "0", "FloppyAddrBox4", "5",
                       "RemoteFloppyTFTPPath", "/img/boot.img",
                       "FWAddrBox1", "10", "FWAddrBox2", "0", "FWAddrBox3", "0", "FWAddrBox4", "6",
                       "RemoteFirmwareUpdatePath", "/fw/rsc.bin");
    assertTrue(html.contains("name=\"EnableFloppy\" checked"), html);
    assertTrue(html.contains(ip("FloppyAddrBox", "10", "0", "0", "5")), html);
    assertTrue(html.contains("value=\"/img/boot.img\""), html);
    assertTrue(html.contains(ip("FWAddrBox", "10", "0", "0", "6")), html);
    assertTrue(html.contains("value=\"/fw/rsc.bin\""), html);

    html = post("SetRemoteInfo", "FloppyAddrBox1", "10", "FloppyAddrBox2", "7", "FloppyAddrBox3", "7", "FloppyAddrBox4", "7",
                "RemoteFloppyTFTPPath", "/other.img",
                "FWAddrBox1", "10", "FWAddrBox2", "0", "FWAddrBox3", "0", "FWAddrBox4", "6", "RemoteFirmwareUpdatePath", "/fw/rsc.bin");
    assertTrue(html.contains("name=\"EnableFloppy\">"), html);
    assertTrue(html.contains(ip("FloppyAddrBox", "10", "0", "0", "5")), html);
    assertFalse(html.contains("/other.img"), html);
  }

  @Test
  public void authenticationFormTurnsLocalOsAuthenticationOnAndOff() throws Exception
  {
    assertTrue(post("RACSetAuthConfig", "osAuth", "on").contains("name=\"osAuth\" checked"));
    // A post with no fields at all is how an unticked osAuth box arrives, and it must turn local
    // OS authentication off.
    assertTrue(post("RACSetAuthConfig").contains("name=\"osAuth\">"));
  }
}
