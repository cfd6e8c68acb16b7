package app.quiz;

public class CountUpMatchGame extends androidx.fragment.app.r_2 {
}
