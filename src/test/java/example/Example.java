/*
 * Drives one map through a script for manual runs. It builds a Host and takes its lifecycle
 * through create, start and resume. It then replays each input line, either as a method call on
 * the channel handler or as a tap on the map. After each line it prints the reply and only the
 * messages that line sent to Dart. At the end it calls the controller's a() and destroys the
 * lifecycle.
 */
package example;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.Host;

/**
 * The Flutter host's part, under Robolectric: one map view with the style -Dstyle, then each line of the
 * file -Dinput: "method json-argument" to the channel's handler, or "tap lat lng" / "longtap lat lng".
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

  @Test
  public void run() throws Exception {
    // The default is the smallest style JSON, with no sources or layers.
    Host host = new Host(System.getProperty("style", "{\"version\":8,\"sources\":{},\"layers\":[]}"));
    host.lifecycle.create();
    host.lifecycle.start();
    host.lifecycle.resume();
    // Prints what startup already sent to Dart, before any input line.
    print(host, 0);
    for (String line : Files.readAllLines(Paths.get(System.getProperty("input")))) {
      // Words are split on single spaces, so "tap 52.5 4.1" gives the point 52.5, 4.1; two spaces
      // in a row leave an empty word, and the number parse then fails.
      String[] words = line.split(" ");
      // Marks where this line's messages start, so the print after it shows only those.
      int sent = host.toDart.size();
      System.out.println("> " + line);
      // Any first word ending in "tap" takes this branch; only exactly "tap" is a click, and every
      // other such word is a long click.
      if (words[0].endsWith("tap")) {
        LatLng point = new LatLng(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
        if (words[0].equals("tap")) {
          host.map().performClick(point);
        } else {
          host.map().performLongClick(point);
        }
      } else {
        // As Flutter's codec delivers it: an object as HashMap, arrays as ArrayList, numbers as Double.
        Object argument = new Gson().fromJson(line.substring(words[0].length()), Object.class);
        try {
          // Only the top-level map is copied; nested objects stay as Gson made them. A method that
          // never replies prints "reply: none".
          System.out.println("reply: " + host.call(words[0], argument instanceof Map ? new HashMap<>((Map<?, ?>) argument) : argument));
        } catch (RuntimeException exception) {
          // A handler's exception is printed, and the run goes on with the next line.
          System.out.println("error reply: " + exception);
        }
      }
      print(host, sent);
    }
    host.controller.a();
    host.lifecycle.destroy();
  }

  private static void print(Host host, int from) {
    host.toDart.subList(from, host.toDart.size()).forEach(call -> System.out.println("to Dart: " + new Gson().toJson(call)));
  }
}
