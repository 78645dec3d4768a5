package color.transfer;

public final class ShiftedPiecewiseTransfer implements ColorTransferFunction {
    public final PiecewiseParameters parameters;

    public ShiftedPiecewiseTransfer(PiecewiseParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public double transfer(double x) {
        double breakpoint = parameters.breakpoint;
        double slope = parameters.slope;

        // The shift applies only to the power branch and linearOffset only to the linear one. An x
        // below shift makes pow return NaN for a non-integer 1/gamma.
        if (x >= breakpoint * slope) {
            return (Math.pow(x - parameters.shift, 1.0 / parameters.gamma) - parameters.offset) / parameters.scale;
        } else {
            return (x - parameters.linearOffset) / slope;
        }
    }
}
