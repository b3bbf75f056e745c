/**
 * Holds eleven public int fields with no behaviour, read and written directly.
 */
public class ValueHolder{
	public  int alpha;
	public  int beta;
	public  int gamma;
	public  int delta;
	public  int epsilon;
	public  int zeta;
	public  int eta;
	public int theta;
	public int iota;
	public int kappa;
	public int lambda;
}
