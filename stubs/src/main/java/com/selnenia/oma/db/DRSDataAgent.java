// Stand-in for the remote service card's data agent "drsda" (the card is a device that is not
// here). It keeps the card's settings in memory and answers the omacmd commands that the drsc
// web plug-ins send. Every reply starts with <SMStatus>N</SMStatus> (0 done, other values refused).
// The card is object oid 2; under it a fixed number of slots of each kind (users, SNMP trap
// destinations, dial-in users, demand dial-out entries), each an object with its own oid. A
// setting RSCName or RACName is written to XML as <Name>. Nothing goes over the network: a trap or
// paging test is checked and counted, not sent.
package com.selnenia.oma.db;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DRSDataAgent implements IOMADataBridge
{
  static final int CARD_OID = 2;

  static final int DONE            = 0;
  static final int UNKNOWN_COMMAND = 1;
  static final int NO_SUCH_OBJECT  = 2;
  static final int NO_FREE_SLOT    = 3;
  static final int VALUE_REFUSED   = 4;
  static final int NAME_IN_USE     = 5;

  //*******************************************************************************
  // The kinds of slot: the object's element, the setting that is empty (or 0.0.0.0) in a free
  // slot, the number of slots, the commands that list, show, find a free one and fill one, and
  // the settings of a free slot.
  //*******************************************************************************
  enum Kind
  {
    USER("UserObj", "UserName", "", 16, "getrscuserlist", "getrscuserentry", "getrscnextavailableuser", null,
         "UserName", "", "UserPassword", "", "UserEnableNumericPaging", "false", "UserNumericPagerNumber", "",
         "UserNumericPagerMsg", "", "UserEnableEmailPaging", "false", "UserEmailAddress", "", "UserEmailMsg", "",
         "UserEnableAlphaPaging", "false", "UserAlphaNumber", "", "UserAlphaProtocol", "8N1",
         "UserAlphaBaudRate", "2400", "UserAlphaCustomMsg", "", "UserAlphaPagerID", "", "UserAlphaPagerPassword", "",
         "UserDRSCTrapsFilters", "0", "UserSystemTrapsFilters", "0", "TestsSent", "0"),
    TRAP("TrapObj", "TrapDestIPAddr", "0.0.0.0", 8, "getrscsnmptraplist", "getrscsnmptrapinfo", "getrscnexttrapentry", null,
         "TrapDestIPAddr", "0.0.0.0", "TrapsEnable", "false", "SNMPCommunity", "public",
         "DRSCTrapsFilters", "0", "SystemTrapsFilters", "0", "TestsSent", "0"),
    DIALIN("DialInUsersObj", "DialinUsrPppUserName", "", 16, "getrscdialinuserlist", "getrscdialinuserentry", null,
           "setrscdialinuserentry",
           "DialinUsrPppUserName", "", "DialinUsrPppPassword", "", "DialinUsrCallbackNumber", "", "DialinUsrCallbackType", "None"),
    DIALOUT("DemandDialObj", "DemandDialIpAddr", "0.0.0.0", 8, "getrscdemanddialoutlist", "getrscdemanddialoutentry", null,
            "setrscdemanddialoutentry",
            "DemandDialIpAddr", "0.0.0.0", "DemandDialPhoneNumber", "", "DemandDialPppUserName", "",
            "DemandDialPppPassword", "", "DemandDialAuthType", "CHAP");

    final String element, key, freeValue, listCmd, entryCmd, nextCmd, addCmd;
    final int count;
    final String[] defaults;

    Kind(String element, String key, String freeValue, int count, String listCmd, String entryCmd,
         String nextCmd, String addCmd, String... defaults)
    {
      this.element = element;
      this.key = key;
      this.freeValue = freeValue;
      this.count = count;
      this.listCmd = listCmd;
      this.entryCmd = entryCmd;
      this.nextCmd = nextCmd;
      this.addCmd = addCmd;
      this.defaults = defaults;
    }
  }

  // The paging tests: command, the paging that must be on, and its destination.
  private static final String[][] PAGING_TESTS = {
    { "setrscuseremailtest", "UserEnableEmailPaging", "UserEmailAddress" },
    { "setrscuserpagealphatest", "UserEnableAlphaPaging", "UserAlphaNumber" },
    { "setrscusernumerictest", "UserEnableNumericPaging", "UserNumericPagerNumber" } };

  // The card's groups of settings: command, element, settings.
  private static final String[][] GROUPS = {
    { "getrscindentificationobj", "IdentificationObj", "ProductName", "FirmwareVersion" },
    { "getsummary", "SummaryObj", "ProductName", "FirmwareVersion", "NICEnable", "IPAddress", "DialInEnable",
      "RHostSMTPEnable", "ResetCount" },
    { "getrscnetworkconf", "NetworkConfObj", "NICEnable", "NICUseDHCP", "IPAddress", "SubnetMask", "Gateway",
      "DialInEnable", "DialUpDialInDHCPEnable", "BaseIPAddr", "DialUpDialInAuthType", "RHostSMTPEnable", "SMTPAddr" },
    { "getrscdialupnetworkingobj", "DialUpNetworkingObj", "DialUpDialType", "DialUpModemInitString", "ModemBaudRate",
      "DialInEnable", "DialUpDialInDHCPEnable", "BaseIPAddr", "DialUpDialInAuthType" },
    { "getrscremotehostobj", "RemoteHostObj", "RHostFloppyTFTPEnable", "RHostFloppyTFTPIPAddr", "RHostFloppyTFTPPATH",
      "RHostFWUpdateTFTPIPAddr", "RHostFWUpdateTFTPPath", "RHostSMTPEnable", "SMTPAddr" },
    { "getraclocalosauth", "AuthObj", "AuthLocalOSEnable" } };

  private final Map<String, String> card = new LinkedHashMap<>();
  private final Map<Integer, Map<String, String>> slots = new TreeMap<>();
  private final Map<Integer, Kind> kindOf = new HashMap<>();
  private final Map<String, Map<String, String>> certs = new HashMap<>();

  public DRSDataAgent()
  {
    put(card, "ProductName", "Remote Service Card", "FirmwareVersion", "2.4",
        "NICEnable", "true", "NICUseDHCP", "false", "IPAddress", "192.0.2.10", "SubnetMask", "255.255.255.0",
        "Gateway", "192.0.2.1", "DialInEnable", "false", "DialUpDialInDHCPEnable", "false",
        "BaseIPAddr", "192.0.2.100", "DialUpDialInAuthType", "CHAP", "RHostSMTPEnable", "false", "SMTPAddr", "0.0.0.0",
        "DialUpDialType", "Tone", "DialUpModemInitString", "AT&F", "ModemBaudRate", "57600",
        "RHostFloppyTFTPEnable", "false", "RHostFloppyTFTPIPAddr", "0.0.0.0", "RHostFloppyTFTPPATH", "",
        "RHostFWUpdateTFTPIPAddr", "0.0.0.0", "RHostFWUpdateTFTPPath", "", "AuthLocalOSEnable", "0", "ResetCount", "0");
    int oid = CARD_OID + 1;
    for (Kind kind : Kind.values())
      for (int i = 0; i < kind.count; i++, oid++)
      {
        slots.put(oid, put(new LinkedHashMap<>(), kind.defaults));
        kindOf.put(oid, kind);
      }
  }

  private static Map<String, String> put(Map<String, String> map, String... pairs)
  {
    for (int i = 0; i < pairs.length; i += 2)
      map.put(pairs[i], pairs[i + 1]);
    return(map);
  }

  //*******************************************************************************
  // Each argument is name=value: omacmd names the command, oid the object and poid the parent;
  // the others are settings.
  //*******************************************************************************
  public synchronized String sendCmd(String[] argv)
  {
    Map<String, String> args = new LinkedHashMap<>();
    for (String arg : argv)
      if (arg != null)
      {
        int eq = arg.indexOf('=');
        args.put(eq < 0 ? arg : arg.substring(0, eq), eq < 0 ? "" : arg.substring(eq + 1));
      }
    String cmd = String.valueOf(args.remove("omacmd"));
    String oid = args.remove("oid");
    String poid = args.remove("poid");
    String mode = args.remove("RSCCommandMode");
    args.remove("omausrmask");
    args.remove("omausrinfo");

    for (String[] group : GROUPS)
      if (group[0].equals(cmd))
      {
        StringBuilder xml = new StringBuilder("<" + group[1] + " oid=\"" + CARD_OID + "\">");
        for (int i = 2; i < group.length; i++)
          xml.append(element(group[i], card.get(group[i])));
        return(reply(DONE, xml + "</" + group[1] + ">"));
      }
    for (Kind kind : Kind.values())
    {
      if (cmd.equals(kind.listCmd))
      {
        if (!String.valueOf(CARD_OID).equals(poid))
          return(reply(NO_SUCH_OBJECT, ""));
        StringBuilder xml = new StringBuilder();
        for (int slot : slotsOf(kind))
          xml.append(slotXml(slot));
        String list = kind.element.replace("Obj", "List");
        return(reply(DONE, "<" + list + " poid=\"" + poid + "\">" + xml + "</" + list + ">"));
      }
      if (cmd.equals(kind.entryCmd))
      {
        Integer slot = slot(oid, kind);
        return(slot == null ? reply(NO_SUCH_OBJECT, "") : reply(DONE, slotXml(slot)));
      }
      if (cmd.equals(kind.nextCmd) || cmd.equals(kind.addCmd))
      {
        Integer slot = freeSlot(kind);
        if (slot == null)
          return(reply(NO_FREE_SLOT, ""));
        if (cmd.equals(kind.addCmd))
          write(slot, args);
        return(reply(DONE, slotXml(slot)));
      }
    }
    for (String[] test : PAGING_TESTS)
      if (test[0].equals(cmd))
        return(test(slot(oid, Kind.USER), test[1], test[2]));

    switch (cmd)
    {
      case "getmenucomps":
        StringBuilder xml = new StringBuilder("<MenuComps>");
        for (Kind kind : Kind.values())
          xml.append(element(kind.element, String.valueOf(slotsOf(kind).stream().filter(slot -> !isFree(slot)).count())));
        return(reply(DONE, xml + "</MenuComps>"));
      case "setresetsoft":
        card.put("ResetCount", String.valueOf(Integer.parseInt(card.get("ResetCount")) + 1));
        return(reply(DONE, ""));
      case "setrsctraptest":
        return(test(slot(oid, Kind.TRAP), null, "TrapDestIPAddr"));
      case "sslcertgenerate":
        return(generateRequest(args));
      case "sslcertupload":
        return(uploadCertificate(args.get("RSCSSLCertType"), String.valueOf(args.get("RSCSSLCertFilename"))));
      case "sslcertview":
        Map<String, String> cert = certs.get(args.get("RSCSSLCertType"));
        return(cert == null ? reply(NO_SUCH_OBJECT, "")
                            : reply(DONE, "<SSLCertObj type=\"" + escape(args.get("RSCSSLCertType")) + "\">"
                                          + elements(cert) + "</SSLCertObj>"));
    }
    if (!cmd.startsWith("set"))
      return(reply(UNKNOWN_COMMAND, ""));
    Integer slot = null;
    if (oid != null)
    {
      slot = slot(oid, null);
      if (slot == null)
        return(reply(NO_SUCH_OBJECT, ""));
      // An add needs a user name, and one that no other user has.
      if ("ModeAdd".equals(mode) && args.containsKey("RSCUserName"))
      {
        String name = args.get("RSCUserName");
        if (name.isEmpty())
          return(reply(VALUE_REFUSED, ""));
        for (int other : slotsOf(Kind.USER))
          if (other != slot && name.equals(slots.get(other).get("UserName")))
            return(reply(NAME_IN_USE, ""));
      }
    }
    write(slot, args);
    return(reply(DONE, ""));
  }

  //*******************************************************************************
  // Writes each setting on the slot, or on the card when slot is null; a slot in use whose user
  // name or address is set to free starts anew.
  //*******************************************************************************
  private void write(Integer slot, Map<String, String> args)
  {
    Map<String, String> target = (slot == null ? card : slots.get(slot));
    boolean inUse = (slot != null && !isFree(slot));
    for (Map.Entry<String, String> arg : args.entrySet())
      target.put(arg.getKey().substring(3).replace("DialInUser", "DialinUsr"), arg.getValue());
    if (inUse && isFree(slot))
      put(target, kindOf.get(slot).defaults);
  }

  // The slot that oid names, when it is one of that kind (any kind when kind is null).
  private Integer slot(String oid, Kind kind)
  {
    try
    {
      int slot = Integer.parseInt(oid);
      return(slots.containsKey(slot) && (kind == null || kindOf.get(slot) == kind) ? slot : null);
    }
    catch (NumberFormatException e)
    {
      return(null);
    }
  }

  // The oids of the slots of that kind, in order.
  private List<Integer> slotsOf(Kind kind)
  {
    List<Integer> list = new ArrayList<>();
    for (int slot : slots.keySet())
      if (kindOf.get(slot) == kind)
        list.add(slot);
    return(list);
  }

  private Integer freeSlot(Kind kind)
  {
    for (int slot : slotsOf(kind))
      if (isFree(slot))
        return(slot);
    return(null);
  }

  private boolean isFree(int slot)
  {
    Kind kind = kindOf.get(slot);
    return(kind.freeValue.equals(slots.get(slot).get(kind.key)));
  }

  // A test is refused for an entry in no use, without a destination, or with that paging off.
  private String test(Integer slot, String enabled, String destination)
  {
    if (slot == null || isFree(slot))
      return(reply(NO_SUCH_OBJECT, ""));
    Map<String, String> settings = slots.get(slot);
    if ((enabled != null && !"true".equals(settings.get(enabled))) || settings.get(destination).isEmpty())
      return(reply(VALUE_REFUSED, ""));
    settings.put("TestsSent", String.valueOf(Integer.parseInt(settings.get("TestsSent")) + 1));
    return(reply(DONE, slotXml(slot)));
  }

  //*******************************************************************************
  // Certificates: type 1 the server certificate, 2 the CA certificate, 3 the pending signing
  // request.
  //*******************************************************************************
  private String generateRequest(Map<String, String> args)
  {
    String[][] names = { { "CN", "RSCSSLCertCommonName" }, { "OU", "RSCSSLCertOrganizationUnit" },
                         { "O", "RSCSSLCertOrganizationName" }, { "L", "RSCSSLCertLocalityName" },
                         { "ST", "RSCSSLCertStateName" }, { "C", "RSCSSLCertCountryCode" },
                         { "EMAILADDRESS", "RSCSSLCertEmailAddr" } };
    if (args.getOrDefault("RSCSSLCertCommonName", "").isEmpty())
      return(reply(VALUE_REFUSED, ""));
    StringBuilder subject = new StringBuilder();
    for (String[] name : names)
      if (!args.getOrDefault(name[1], "").isEmpty())
        subject.append(subject.length() == 0 ? "" : ", ").append(name[0]).append('=').append(args.get(name[1]));
    certs.put("3", put(new LinkedHashMap<>(), "Subject", subject.toString()));
    return(reply(DONE, ""));
  }

  private String uploadCertificate(String type, String fileName)
  {
    if (!"1".equals(type) && !"2".equals(type))
      return(reply(VALUE_REFUSED, ""));
    try (InputStream in = new FileInputStream(fileName.replace("\"", "")))
    {
      X509Certificate cert = (X509Certificate)CertificateFactory.getInstance("X.509").generateCertificate(in);
      certs.put(type, put(new LinkedHashMap<>(), "Subject", cert.getSubjectX500Principal().getName(),
                          "Issuer", cert.getIssuerX500Principal().getName(),
                          "SerialNumber", cert.getSerialNumber().toString(16),
                          "ValidFrom", cert.getNotBefore().toString(), "ValidTo", cert.getNotAfter().toString()));
      return(reply(DONE, ""));
    }
    catch (Exception e)
    {
      return(reply(VALUE_REFUSED, ""));
    }
  }

  //*******************************************************************************
  // XML
  //*******************************************************************************
  private static String reply(int status, String xml) { return("<SMStatus>" + status + "</SMStatus>" + xml); }

  private String slotXml(int slot)
  {
    String element = kindOf.get(slot).element;
    return("<" + element + " oid=\"" + slot + "\">" + elements(slots.get(slot)) + "</" + element + ">");
  }

  private static String elements(Map<String, String> settings)
  {
    StringBuilder xml = new StringBuilder();
    for (Map.Entry<String, String> setting : settings.entrySet())
      xml.append(element(setting.getKey(), setting.getValue()));
    return(xml.toString());
  }

  private static String element(String name, String value)
  {
    return("<" + name + ">" + escape(value) + "</" + name + ">");
  }

  private static String escape(String s)
  {
    return(String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
  }
}
