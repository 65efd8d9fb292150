/*
 * Exercises certificate handling through the host. A signing request is generated from subject
 * fields and read back as certificate type 3. A PEM certificate made with the JDK's keytool is
 * uploaded as multipart form data and read back as type 1. Upload posts straight to
 * /servlet/Upload with the plug-in class as a form field, and redirects are followed to the
 * resulting page. Refusals and card resets are checked by reading the summary page's reset count
 * before and after.
 */
package com.selnenia.drsc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnenia.oma.common.OMACSUtil;

import java.io.File;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//*******************************************************************************
//
// SSL certificates: signing requests and uploads, through the host.
//
//*******************************************************************************
public class CertificatesTest extends HostTestSupport
{
  /**
   * JUnit makes a new folder for each test method and removes it afterwards; the keystore and PEM
   * certificate are written here.
   */
  @TempDir
  Path dir;

  /**
   * The card's ResetCount as shown on the summary page; find fails the test if that row is
   * missing.
   */
  private static int resets() throws Exception
  {
    return(Integer.parseInt(find("ResetCount</th><td>(\\d+)<", page("SummaryWebPlugin"))));
  }

  // Posts the certificate form of RACCSRUpload with the file to the host's Upload.
  private static HttpResponse<String> upload(String certType, byte[] file) throws Exception
  {
    // The body is assembled as bytes so that the certificate goes in unchanged: the text head,
    // then the raw file, then the closing boundary.
    String boundary = "certificate-boundary";
    String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"plugin\"\r\n\r\n" + PLUGINS + "RACCSRUploadPost\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"certType\"\r\n\r\n" + certType + "\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"cert.pem\"\r\n"
                + "Content-Type: application/octet-stream\r\n\r\n";
    byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
    // head.length() is used as the head's byte count, which holds only while every character of
    // the head, including certType and PLUGINS, is ASCII.
    byte[] body = new byte[head.length() + file.length + tail.length];
    System.arraycopy(head.getBytes(StandardCharsets.UTF_8), 0, body, 0, head.length());
    System.arraycopy(file, 0, body, head.length(), file.length);
    System.arraycopy(tail, 0, body, head.length() + file.length, tail.length);
    // The client follows redirects, so the returned response and its uri belong to the page that
    // the upload leads to.
    return(client.send(HttpRequest.newBuilder(base().resolve("/servlet/Upload"))
                                  .header("Content-Type", "multipart/form-data; boundary=" + boundary)
                                  .POST(HttpRequest.BodyPublishers.ofByteArray(body)).build(),
                       HttpResponse.BodyHandlers.ofString()));
  }

  @Test
  public void generatedSigningRequestShowsItsSubject() throws Exception
  {
    String done = post("RACCSRGeneratePost", "CN", "rsc.example.com", "OU", "IT", "O", "Example", "C", "US",
                       "F", "csr.txt", "L", "Town", "S", "State", "E", "admin@example.com");
    assertTrue(done.contains("The signing request was generated."), done);
    // Type 3 is the pending signing request. Its subject lists the given parts in the fixed order
    // CN, OU, O, L, ST, C, EMAILADDRESS, and the F field is not part of it.
    String view = page("RACCSRView", "certType", "3");
    assertTrue(view.contains("<td>CN=rsc.example.com, OU=IT, O=Example, L=Town, ST=State, C=US, EMAILADDRESS=admin@example.com</td>"), view);
  }

  @Test
  public void signingRequestWithoutCommonNameIsRefused() throws Exception
  {
    String refused = post("RACCSRGeneratePost", "CN", "", "OU", "IT", "O", "Example", "C", "US");
    // Status 4 is VALUE_REFUSED in DRSDataAgent, which gives that answer when the common name is
    // empty.
    assertTrue(refused.contains("The card refused this (status 4)."), refused);
  }

  @Test
  public void uploadedServerCertificateIsShownAndItsFileRemoved() throws Exception
  {
    File keystore = dir.resolve("ks.p12").toFile();
    File pem = dir.resolve("cert.pem").toFile();
    String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
    // Runs keytool from the running JDK to make a self-signed RSA key pair valid for 30 days; any
    // exit code other than 0 fails the test.
    assertEquals(0, new ProcessBuilder(keytool, "-genkeypair", "-alias", "rsc", "-keyalg", "RSA", "-dname",
                                       "CN=rsc.upload.test, O=Upload Test", "-validity", "30", "-storetype", "PKCS12",
                                       "-keystore", keystore.getPath(), "-storepass", "changeit")
                                       .inheritIO().start().waitFor());
    // Exports that certificate as PEM text (-rfc), which is the form the upload sends.
    assertEquals(0, new ProcessBuilder(keytool, "-exportcert", "-rfc", "-alias", "rsc", "-keystore", keystore.getPath(),
                                       "-storepass", "changeit", "-file", pem.getPath()).inheritIO().start().waitFor());

    HttpResponse<String> done = upload("1", Files.readAllBytes(pem.toPath()));
    assertTrue(done.body().contains("The certificate is on the card."), done.body());
    // The name that the host saved the upload under is taken from the ufile parameter of the final
    // page's query, and it must no longer exist in the upload folder.
    String saved = done.uri().getQuery().replaceAll(".*ufile=", "");
    assertFalse(new File(new OMACSUtil().getOMAUploadPath(), saved).exists(), saved);

    String view = page("RACCSRView", "certType", "1");
    // This subject has commas without spaces, as X500Principal.getName gives it, unlike the spaced
    // subject of the signing request.
    assertTrue(view.contains("<th align=\"left\">Subject</th><td>CN=rsc.upload.test,O=Upload Test</td>"), view);
    assertTrue(view.contains("<th align=\"left\">ValidFrom</th>"), view);
    assertTrue(view.contains("<th align=\"left\">ValidTo</th>"), view);
  }

  @Test
  public void uploadOfNoCertificateIsRefusedWithoutReset() throws Exception
  {
    int before = resets();
    // Type 2 with text that is not a certificate is refused with status 4, and the reset count
    // must stay the same.
    String refused = upload("2", "not a certificate".getBytes(StandardCharsets.UTF_8)).body();
    assertTrue(refused.contains("The card refused this (status 4)."), refused);
    assertEquals(before, resets());
  }

  @Test
  public void uploadConfirmationResetsTheCard() throws Exception
  {
    int before = resets();
    // Opening the confirmation page with only SMStatus 0 must count exactly one reset.
    assertTrue(page("RACCSRUploadConfirm", "SMStatus", "0").contains("The certificate is on the card."));
    assertEquals(before + 1, resets());
  }
}
