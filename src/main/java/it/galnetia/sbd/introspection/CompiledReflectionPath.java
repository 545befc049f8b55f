package it.galnetia.sbd.introspection;

import java.lang.reflect.Method;

/**
 * Cammino compilato da ReflectUtil: i getter da invocare in sequenza, il setter finale e il tipo
 * restituito dall'ultimo getter.
 */
public class CompiledReflectionPath {
  public Method[] gets;
  public Method setter;
  public Class<?> lastParameterType;
}
