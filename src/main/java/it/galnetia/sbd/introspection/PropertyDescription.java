package it.galnetia.sbd.introspection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Descrive la proprietà di un getter: nomi e descrizioni (italiano e inglese), XPath relativo
 * all'elemento dell'oggetto e livello di dettaglio. Un valore vuoto vale "non indicato".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PropertyDescription {
  String nome() default "";
  String name() default "";
  String descrizione() default "";
  String description() default "";
  String xpath() default "";
  int detailLevel() default 0;
}
