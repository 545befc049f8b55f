/*
 * Timing benchmark that fills a list with 10,000 random DirectoryInfo entries and times four sorts
 * of it. The first uses natural ordering; the others use an anonymous Comparator class, a stored
 * lambda and an inline lambda. The last three share the same comparison logic. Before each timed
 * sort after the first, the list is reshuffled so each starts from a random order. Times are
 * wall-clock milliseconds from single runs.
 */
package it.galnetia.sbd.speed;

import it.galnetia.sbd.obj.DirectoryInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

public class Sort {

    private static int DIM = 10_000;

    public static void main(String[] args) {

        ArrayList<DirectoryInfo> al = new ArrayList<DirectoryInfo>();
        Random caso = new Random();
        for (int i = 0; i < DIM; i++) {
            DirectoryInfo di = new DirectoryInfo();
            di.setContainerName("GALNETIA");
            // Sequence numbers are strings, so the comparators order them as text: "GALNETIA9" sorts
            // after "GALNETIA10".
            di.setContainerSeqNo(caso.nextInt(DIM*10)+"");
            di.setSubContainerName("subcontainer");
            di.setSubContainerSeqNo(caso.nextInt(DIM)+"");
            al.add(di);
        }

        // Compares container name plus sequence number as one string. An entry with a null
        // container name becomes the empty string, so it sorts before any named entry.
        Comparator<DirectoryInfo> compClass = new Comparator<DirectoryInfo>() {
            @Override
            public int compare(DirectoryInfo e1, DirectoryInfo e2) {
                String questo = (e1.getContainerName() != null) ? e1.getContainerName() + e1.getContainerSeqNo(): "";
                String altro = (e2.getContainerName() != null) ? e2.getContainerName() + e2.getContainerSeqNo(): "";
                return questo.compareTo(altro);
            }
        };

        Comparator<DirectoryInfo> compLambda = (e1, e2) -> {
            String questo = (e1.getContainerName() != null) ? e1.getContainerName() + e1.getContainerSeqNo() : "";
            String altro = (e2.getContainerName() != null) ? e2.getContainerName() + e2.getContainerSeqNo() : "";
            return questo.compareTo(altro);
        };

        long start = System.currentTimeMillis();
        // Uses DirectoryInfo's own compareTo, so that class must be Comparable. This first sort
        // starts from the generation order, which is already random.
        Collections.sort(al);
        long end = System.currentTimeMillis();
        System.out.println("sort(ArrayList): " + (end - start) + " msec");


        Collections.shuffle(al);
        start = System.currentTimeMillis();
        Collections.sort(al, compClass);
        end = System.currentTimeMillis();
        System.out.println("sort(ArrayList, compClass): " + (end - start) + " msec");

        Collections.shuffle(al);
        start = System.currentTimeMillis();
        Collections.sort(al, compLambda);
        end = System.currentTimeMillis();
        System.out.println("sort(ArrayList, compLambda): " + (end - start) + " msec");

        Collections.shuffle(al);
        start = System.currentTimeMillis();
        // The inline lambda repeats compLambda's body, timing a comparator created at the call
        // site.
        Collections.sort(al,
                         (e1, e2) -> {
                            String questo = (e1.getContainerName() != null) ? e1.getContainerName() + e1.getContainerSeqNo() : "";
                            String altro = (e2.getContainerName() != null) ? e2.getContainerName() + e2.getContainerSeqNo() : "";
                            return questo.compareTo(altro);
                                     });
        end = System.currentTimeMillis();
        System.out.println("sort(ArrayList, lambda): " + (end - start) + " msec");

      }

}
