/*
 * Tests the entry tables that the card keeps in fixed slots: users with their paging and alert
 * filters, SNMP trap destinations, dial-in users and demand dial-out entries. Each entry is added,
 * changed and removed through form posts. The entry's oid is taken from the returned page with
 * find and passed to later posts and pages. All tests share one server and its slots, so each test
 * uses entry names of its own and checks only that entry's own row or field.
 */
package com.selnenia.drsc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

//*******************************************************************************
//
// Users and their paging, SNMP trap destinations, dial-in users and demand dial-out
// entries, through the host.
//
//*******************************************************************************
public class EntriesTest extends HostTestSupport
{
  /**
   * Reads the page's hidden oid field, taking the first match only.
   */
  private static String oid(String html) { return(find("name=\"oid\" value=\"(\\d+)\"", html)); }

  /**
   * Concatenates two name/value arrays into one post, keeping the order: fields first, then more.
   */
  private static String[] join(String[] fields, String... more)
  {
    String[] all = new String[fields.length + more.length];
    System.arraycopy(fields, 0, all, 0, fields.length);
    System.arraycopy(more, 0, all, fields.length, more.length);
    return(all);
  }

  /**
   * Adds a user with password pw and both filters 0, appends any extra pairs after those fields,
   * and returns the page the add leads to.
   */
  private static String addUser(String name, String... more) throws Exception
  {
    return(post("SetDRSCUserEntry", join(new String[] { "UpdUserMode", "ModeAdd", "usrName", name, "Password", "pw",
                                                        "drsFilter", "0", "AlertFilterSysEvents", "0" }, more)));
  }

  @Test
  public void usersAreAddedUpdatedAndRemoved() throws Exception
  {
    String first = addUser("ann-users", "enableEmailPage", "on", "EmailAddr", "ann@example.com", "emailMsg", "hi",
                           "EnableDRSCTemp2", "on", "EnableSystemDetectedHang", "on");
    assertTrue(first.contains("name=\"usrName\" value=\"ann-users\""), first);
    assertTrue(first.contains("name=\"enableEmailPage\" checked"), first);
    assertTrue(first.contains("name=\"EnableDRSCTemp2\" checked"), first);
    assertTrue(first.contains("name=\"EnableSystemDetectedHang\" checked"), first);
    String second = addUser("ben-users", "enableNumPage", "on", "PagerNumber", "5551234", "NumericMessage", "42");
    assertTrue(second.contains("name=\"PagerNumber\" value=\"5551234\""), second);
    // The two adds must land in different slots, so their oids differ.
    assertFalse(oid(first).equals(oid(second)));

    // The update uses passwordChange false, renames the second user, and turns alphanumeric paging
    // on with protocol 7E1.
    String updated = post("SetDRSCUserEntry", "UpdUserMode", "ModeUpdate", "oid", oid(second), "c", "2",
                          "usrName", "ben-renamed", "passwordChange", "false", "drsFilter", "0",
                          "AlertFilterSysEvents", "0", "enableAlphaPage", "on", "AlphaPagerNum", "5550000",
                          "alphaPrtcl", "7E1", "AlphaBaudrate", "1200", "CustomMsg", "m", "PagerID", "id", "PagerPassword", "pp");
    assertTrue(updated.contains("name=\"usrName\" value=\"ben-renamed\""), updated);
    assertTrue(updated.contains("name=\"enableAlphaPage\" checked"), updated);
    assertTrue(updated.contains("<option selected>7E1</option>"), updated);

    // ModeRemove leads to the user list, where the removed name is gone and the renamed user still
    // appears as a link.
    String list = post("SetDRSCUserEntry", "UpdUserMode", "ModeRemove", "oid", oid(first));
    assertFalse(list.contains("ann-users"), list);
    assertTrue(list.contains(">ben-renamed</a>"), list);
  }

  @Test
  public void addingAUserWithAnEmptyOrTakenNameIsRefused() throws Exception
  {
    addUser("cal-users");
    // An empty name gives status 4 and a name already in use gives status 5. These are
    // VALUE_REFUSED and NAME_IN_USE in DRSDataAgent, which checks names only on a ModeAdd.
    assertTrue(addUser("").contains("The card refused this (status 4)."));
    assertTrue(addUser("cal-users").contains("The card refused this (status 5)."));
  }

  @Test
  public void pagingTestNeedsThatPagingOn() throws Exception
  {
    String oid = oid(addUser("dee-users", "enableEmailPage", "on", "EmailAddr", "dee@example.com", "emailMsg", "x"));
    // Only e-mail paging is on for this user: id 0 and id 7 are sent and id 2 is refused. The
    // result page links back to the user's entry.
    String sent = page("TestDRSCPageTrap", "id", "0", "oid", oid);
    assertTrue(sent.contains("The test was sent."), sent);
    assertTrue(sent.contains("DRSCGetUserEntry&amp;oid=" + oid + "\""), sent);
    assertTrue(page("TestDRSCPageTrap", "id", "2", "oid", oid).contains("The card refused this"));
    assertTrue(page("TestDRSCPageTrap", "id", "7", "oid", oid).contains("The test was sent."));
  }

  @Test
  public void filtersKeepBit3OfEachGroupAndTakeTheRestFromTheBoxes() throws Exception
  {
    // Both filters are posted as 0x0FFFFFFF, with every bit of the low seven hex digits set,
    // together with six ticked event boxes.
    String[] boxes = { "drsFilter", String.valueOf(0x0FFFFFFF), "AlertFilterSysEvents", String.valueOf(0x0FFFFFFF),
                       "EnableDRSCTemp1", "on", "EnableDRSCVolt2", "on", "EnableDRSCPCIAUXVolt3", "on",
                       "EnableDRSCCommEMCLost", "on", "EnableSystemFan2", "on", "EnableSystemDetectedHang", "on" };
    // Expected drsFilter is 0x2C88A9: 0x88888 is bit 3 of each of the five low groups of four
    // bits, kept from the posted value. One bit is added for each of the four ticked DRSC boxes
    // (0x1, 0x20, 0x40000, 0x200000), and every other posted bit is dropped.
    String drs = String.valueOf(0x88888 | 0x1 | 0x20 | 0x40000 | 0x200000);
    // Expected system filter is 0x48A88: 0x8888 for bit 3 of four groups, plus 0x200 and 0x40000
    // for the two ticked system boxes.
    String sys = String.valueOf(0x8888 | 0x200 | 0x40000);

    String user = addUser("eve-users");
    user = post("SetDRSCUserEntry", join(boxes, "UpdUserMode", "ModeUpdate", "oid", oid(user), "usrName", "eve-users",
                                         "passwordChange", "false"));
    assertEquals(drs, find("name=\"drsFilter\" value=\"(\\d+)\"", user));
    assertEquals(sys, find("name=\"AlertFilterSysEvents\" value=\"(\\d+)\"", user));

    // The same boxes on a newly added trap destination must give the same two filter values as on
    // the user.
    String trap = post("SetDRSCSNMPTrap", join(boxes, "ModeUpdSNMPTrap", "ModeAdd", "TrapsIPAddressBox1", "10",
                                               "TrapsIPAddressBox2", "0", "TrapsIPAddressBox3", "0",
                                               "TrapsIPAddressBox4", "77", "TrapsCommunity", "public"));
    assertEquals(drs, find("name=\"drsFilter\" value=\"(\\d+)\"", trap));
    assertEquals(sys, find("name=\"AlertFilterSysEvents\" value=\"(\\d+)\"", trap));
  }

  @Test
  public void trapDestinationsAreAddedUpdatedSwitchedTestedAndRemoved() throws Exception
  {
    String trap = post("SetDRSCSNMPTrap", "ModeUpdSNMPTrap", "ModeAdd", "enableSNMPTraps", "on",
                       "TrapsIPAddressBox1", "10", "TrapsIPAddressBox2", "0", "TrapsIPAddressBox3", "0", "TrapsIPAddressBox4", "9",
                       "TrapsCommunity", "ops", "drsFilter", "0", "AlertFilterSysEvents", "0", "EnableSystemFan3", "on");
    String oid = oid(trap);
    assertTrue(trap.contains("name=\"enableSNMPTraps\" checked"), trap);
    assertTrue(trap.contains("name=\"TrapsIPAddressBox4\" size=\"3\" value=\"9\""), trap);
    assertTrue(trap.contains("name=\"EnableSystemFan3\" checked"), trap);

    trap = post("SetDRSCSNMPTrap", "ModeUpdSNMPTrap", "ModeUpdate", "oid", oid, "enableSNMPTraps", "on",
                "TrapsIPAddressBox1", "10", "TrapsIPAddressBox2", "0", "TrapsIPAddressBox3", "0", "TrapsIPAddressBox4", "10",
                "TrapsCommunity", "noc", "drsFilter", "0", "AlertFilterSysEvents", "0");
    assertTrue(trap.contains("name=\"TrapsCommunity\" value=\"noc\""), trap);

    // The trap's list row reads: address link, community, then its enabled state. The two toggles
    // below must change that state to false and then back to true.
    String row = "oid=" + oid + "\">10.0.0.10</a></td><td>noc</td><td>";
    assertTrue(page("SetDRSCSNMPTrapEnable", "oid", oid, "EnableTrap", "false").contains(row + "false"));
    assertTrue(page("SetDRSCSNMPTrapEnable", "oid", oid, "EnableTrap", "true").contains(row + "true"));
    assertTrue(page("TestDRSCSMNPTrap", "oid", oid).contains("The test trap was sent."));

    String list = post("SetDRSCSNMPTrap", "ModeUpdSNMPTrap", "ModeRemove", "oid", oid);
    assertFalse(list.contains(row), list);
    // After removal the slot is free again, and DRSDataAgent answers a test on a free slot with
    // NO_SUCH_OBJECT.
    assertTrue(page("TestDRSCSMNPTrap", "oid", oid).contains("The card refused this"));
  }

  @Test
  public void dialInUsersAreAddedWithAndWithoutCallbackUpdatedAndRemoved() throws Exception
  {
    // Without an oid the entry page is a blank ModeAdd form; with one it is a ModeUpdate form.
    assertTrue(page("DRSCGetDialInUserEntry").contains("name=\"ModeUpdDialInUsr\" value=\"ModeAdd\""));
    post("SetDialInUserEntry", "ModeUpdDialInUsr", "ModeAdd", "UserName", "fay-dialin", "Password", "x",
         "PhoneNumber", "5551234", "CallbackType", "Preset");
    // An entry with no phone number and callback None is accepted and listed with an empty number
    // cell.
    String list = post("SetDialInUserEntry", "ModeUpdDialInUsr", "ModeAdd", "UserName", "gus-dialin", "Password", "y",
                       "PhoneNumber", "", "CallbackType", "None");
    assertTrue(list.contains(">fay-dialin</a></td><td>5551234</td><td>Preset</td>"), list);
    assertTrue(list.contains(">gus-dialin</a></td><td></td><td>None</td>"), list);

    // fay-dialin's oid is taken from her link in the list.
    String fay = find("oid=(\\d+)\">fay-dialin<", list);
    assertTrue(page("DRSCGetDialInUserEntry", "oid", fay).contains("name=\"ModeUpdDialInUsr\" value=\"ModeUpdate\""));
    list = post("SetDialInUserEntry", "ModeUpdDialInUsr", "ModeUpdate", "oid", fay, "UserName", "fay-renamed",
                "Password", "x", "PhoneNumber", "5550000", "CallbackType", "UserSpecified");
    assertTrue(list.contains(">fay-renamed</a></td><td>5550000</td><td>UserSpecified</td>"), list);

    list = post("SetDialInUserEntry", "ModeUpdDialInUsr", "ModeRemove", "oid", fay);
    assertFalse(list.contains("fay-renamed"), list);
  }

  @Test
  public void dialOutEntriesAreAddedUpdatedAndRemoved() throws Exception
  {
    // Dial-out entries are listed by their address, so the row starts with the link text 10.3.0.1.
    String list = post("SetDemandDialOutEntry", "ModeUpdDialOutUsr", "ModeAdd", "IPAddressBox1", "10", "IPAddressBox2", "3",
                       "IPAddressBox3", "0", "IPAddressBox4", "1", "PhoneNumber", "5559999", "UserName", "isp-dialout",
                       "Password", "p", "DemandAuthentication", "PAP");
    assertTrue(list.contains(">10.3.0.1</a></td><td>5559999</td><td>isp-dialout</td>"), list);

    String oid = find("oid=(\\d+)\">10.3.0.1<", list);
    list = post("SetDemandDialOutEntry", "ModeUpdDialOutUsr", "ModeUpdate", "oid", oid, "IPAddressBox1", "10",
                "IPAddressBox2", "3", "IPAddressBox3", "0", "IPAddressBox4", "2", "PhoneNumber", "5558888",
                "UserName", "isp-renamed", "Password", "p", "DemandAuthentication", "MSCHAP");
    assertTrue(list.contains(">10.3.0.2</a></td><td>5558888</td><td>isp-renamed</td>"), list);
    // The list does not show the authentication type, so the change to MSCHAP is checked on the
    // entry's own page.
    assertTrue(page("DRSCGetDialOutEntry", "oid", oid).contains("<option selected>MSCHAP</option>"));

    list = post("SetDemandDialOutEntry", "ModeUpdDialOutUsr", "ModeRemove", "oid", oid);
    assertFalse(list.contains("isp-renamed"), list);
  }
}
