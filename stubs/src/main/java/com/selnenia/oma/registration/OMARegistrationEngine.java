// Stand-in for the OMA framework's OMARegistrationEngine: the applications registered with the
// web server.
package com.selnenia.oma.registration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OMARegistrationEngine
{
  private static final OMARegistrationEngine instance = new OMARegistrationEngine();

  private final List<OMAApplicationRegistration> registered = new CopyOnWriteArrayList<>();

  public static OMARegistrationEngine getInstance() { return(instance); }

  // A second registration under the same name takes the place of the first.
  public void register(OMAApplicationRegistration application)
  {
    registered.removeIf(r -> r.getName().equals(application.getName()));
    registered.add(application);
  }

  public int getRegisteredObjectCount() { return(registered.size()); }

  public OMAApplicationRegistration getRegisteredObject(int index) { return(registered.get(index)); }
}
