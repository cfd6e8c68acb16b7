package app.quiz;

public class LineDrawFragmentC extends androidx.fragment.app.r_2 {
}
