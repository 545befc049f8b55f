/*
 * Prints one tab-separated line per annotated field of Sample and Specimen, in the order
 * PropertyFinder returns them, giving the class and getter path and then the values of getNome,
 * getName, getDescrizione and getDescription.
 */
package it.galnetia.sbd.lists;

import it.galnetia.sbd.introspection.DescribedPath;
import it.galnetia.sbd.introspection.PropertyFinder;
import it.galnetia.sbd.obj.Sample;
import it.galnetia.sbd.obj.Specimen;

public class StringheInternazionalizzate
	{
	public static void main(String[] args) throws Exception   
		{
		Class<?>[] classiDaTestare={Sample.class,Specimen.class};
		
		for(int indiceClasse=0;indiceClasse<classiDaTestare.length;indiceClasse++)
			{
			/*
			 * Recupero la lista dei campi annotati per l'oggetto
			 */
			DescribedPath[] describedPath=PropertyFinder.getInjectedFieldList(classiDaTestare[indiceClasse]);
			
			// A getter path "DirectoryInfo.Note" on Sample gives the first column
			// "Sample.DirectoryInfo.Note".
			for(int i=0;i<describedPath.length;i++) 
				System.out.println(classiDaTestare[indiceClasse].getSimpleName()+"."+describedPath[i].getGetterPath()+"\t"+ describedPath[i].getNome()+"\t"+describedPath[i].getName()+"\t"+describedPath[i].getDescrizione()+"\t"+describedPath[i].getDescription());
			}
		}
	}
